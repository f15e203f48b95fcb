package app.flow;

import ac.c_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicStateHolder extends c_2 {
    /**
     * The name must match "_state" exactly and the field must stay volatile, or newUpdater throws
     * when the class loads.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder.class, Object.class, "_state");
    // updated only through STATE_UPDATER
    private volatile Object _state;
}
