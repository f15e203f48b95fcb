/*
 * Keeps a collector and a FlowGuard while FlowGuard.invoke is suspended. Resuming stores the
 * result, sets label's top bit, and calls owner.invoke with null and this object.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResume extends ContinuationImpl {
    public StepFunction collector;

    public FlowGuard guard;

    public Object result;
    public int label;

    public final FlowGuard owner;

    public SuspendResume(FlowGuard flowGuard, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = flowGuard;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
