package app.flow;

import hb.c_2;
import wb.u0_2;

public final class CollectContinuation extends c_2 {
    public u0_2 job;

    public StateSource source;

    public AtomicStateHolder slot;
    public StepFunction collector;
    public Object result;

    public Object previous;
    public int label;

    public final StateSource owner;

    public CollectContinuation(StateSource stateSource, fb.g_2 continuation) {
        super(continuation);
        this.owner = stateSource;
    }

    /**
     * Saves the resumed value in result, sets the top bit of label (Integer.MIN_VALUE), then
     * re-enters owner.invoke with this continuation.
     */
    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
