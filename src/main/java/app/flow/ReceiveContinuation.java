package app.flow;

import hb.c_2;

public final class ReceiveContinuation extends c_2 {
    public Object result;

    public CatchingCollector saved;

    public int label;
    public final CatchingCollector owner;

    public ReceiveContinuation(CatchingCollector catchingCollector, fb.g_2 continuation) {
        super(continuation);
        this.owner = catchingCollector;
    }

    /**
     * Stores the resumed value, sets the top bit of label (Integer.MIN_VALUE), then re-enters
     * owner.apply with this object.
     */
    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.apply(null, this);
    }
}
