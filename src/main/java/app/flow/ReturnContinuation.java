package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class ReturnContinuation extends ContinuationImpl {
    public Ref.ObjectRef holder;
    public Object value;
    public int label;

    public ReturnContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    /**
     * Stores the resumed value, sets the top bit of label, then passes this object to
     * FirstOperators.firstWhereNot.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return FirstOperators.firstWhereNot(this, null, null);
    }
}
