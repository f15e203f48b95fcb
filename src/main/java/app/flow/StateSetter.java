package app.flow;

import kotlin.jvm.internal.Ref;

public final class StateSetter implements StepFunction {
    public final Ref.ObjectRef state;

    public StateSetter(Ref.ObjectRef holder) {
        this.state = holder;
    }

    // Stores the value and aborts the collection.
    @Override
    public final Object apply(Object state, kotlin.coroutines.Continuation continuation) {
        this.state.element = state;
        // The thrown AbortFlowException carries this setter. apply never returns normally, so every
        // caller has to catch it.
        throw new kotlinx.coroutines.flow.internal.AbortFlowException(this);
    }
}
