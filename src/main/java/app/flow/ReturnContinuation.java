package app.flow;

import hb.c_2;
import kotlin.jvm.internal.Ref;

public final class ReturnContinuation extends c_2 {
    public Ref.ObjectRef holder;
    public Object value;
    public int label;

    public ReturnContinuation(fb.g_2 continuation) {
        super(continuation);
    }

    /**
     * Stores the resumed value, sets the top bit of label, then passes this object to c9.g_2.i.
     */
    @Override
    public final Object n(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return c9.g_2.i(this, null, null);
    }
}
