/*
 * Keeps the locals of a suspended StateSource.invoke call: the job, source, slot, collector and
 * previous value. On resume, invokeSuspend saves the result, sets the sign bit of label, and calls
 * owner.invoke again with a null collector and this object.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class CollectContinuation extends ContinuationImpl {
    public Job job;

    public StateSource source;

    public AtomicStateHolder slot;
    public StepFunction collector;
    public Object result;

    public Object previous;
    public int label;

    public final StateSource owner;

    public CollectContinuation(StateSource stateSource, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = stateSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
