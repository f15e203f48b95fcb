package app.flow;

import hb.c_2;
import v0.y_2;

public final class AwaitContinuation extends c_2 {
    public int label;
    public ac.h_2 collector;
    public Object result;
    public final y_2 owner;

    public AwaitContinuation(y_2 owner, fb.g_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resumed value, sets the top bit of label (Integer.MIN_VALUE), then re-enters
     * owner.b with this object.
     */
    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
