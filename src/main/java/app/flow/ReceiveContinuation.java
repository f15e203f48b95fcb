/*
 * Keeps a CatchingCollector across a suspended apply call. On resume, it records the result, sets
 * label's top bit, and calls owner.apply with null and this object.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiveContinuation extends ContinuationImpl {
    public Object result;

    public CatchingCollector saved;

    public int label;
    public final CatchingCollector owner;

    public ReceiveContinuation(CatchingCollector catchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = catchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.apply(null, this);
    }
}
