/*
 * Keeps FilterCollector.apply's value and collector across a suspension. Resuming saves the
 * result, sets label's top bit, and calls owner.apply with null and this object.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public Object value;

    public FilterCollector saved;

    public Object result;
    public int label;
    public final FilterCollector owner;

    public DelayContinuation(FilterCollector filterCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = filterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.apply(null, this);
    }
}
