package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class YieldContinuation extends ContinuationImpl {
    public Ref.ObjectRef holder;
    public StateSetter setter;
    public Object value;
    public int label;

    public YieldContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    /**
     * Stores the resumed value, sets the top bit of label (Integer.MIN_VALUE), then re-enters
     * FirstOperators.first with this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return FirstOperators.first(null, this);
    }
}
