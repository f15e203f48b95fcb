package app.flow;

import hb.c_2;

public final class SuspendResume extends c_2 {
    public StepFunction collector;

    public FlowGuard guard;

    public Object result;
    public int label;

    public final FlowGuard owner;

    public SuspendResume(FlowGuard flowGuard, fb.g_2 continuation) {
        super(continuation);
        this.owner = flowGuard;
    }

    /**
     * Stores the resumed value, sets the top bit of label (Integer.MIN_VALUE), then re-enters
     * owner.invoke with this object.
     */
    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
