package app.flow;

import hb.c_2;
import kotlin.jvm.internal.Ref;

public final class YieldContinuation extends c_2 {
    public Ref.ObjectRef holder;
    public StateSetter setter;
    public Object value;
    public int label;

    public YieldContinuation(fb.g_2 continuation) {
        super(continuation);
    }

    /**
     * Stores the resumed value, sets the top bit of label (Integer.MIN_VALUE), then re-enters
     * c9.g_2.s with this object.
     */
    @Override
    public final Object n(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return c9.g_2.s(null, this);
    }
}
