package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class AwaitContinuation extends ContinuationImpl {
    public int label;
    public kotlinx.coroutines.flow.FlowCollector collector;
    public Object result;
    public final Flow owner;

    public AwaitContinuation(Flow owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resumed value, sets the top bit of label (Integer.MIN_VALUE), then re-enters
     * owner.collect with this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
