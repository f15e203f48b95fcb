/*
 * Per-collector slot whose single atomic field is a small state machine: null when free, NONE when
 * taken with nothing new, PENDING when a signal is unseen, or a suspended continuation.
 * makePending signals, takePending consumes the signal, and awaitPending suspends until a signal
 * arrives.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicStateHolder extends AbstractSharedFlowSlot<StateSource> {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder.class, Object.class, "_state");
    // updated only through STATE_UPDATER
    private volatile Object _state;

    @Override
    public boolean allocateLocked(StateSource flow) {
        // Returns false when the state is not null, so a slot already in use is not handed out
        // again.
        return STATE_UPDATER.compareAndSet(this, null, FlowStates.NONE);
    }

    @Override
    public Continuation<Unit>[] freeLocked(StateSource flow) {
        // Resetting to null frees the slot; no continuation is returned for resuming.
        STATE_UPDATER.set(this, null);
        return new Continuation[0];
    }

    // Marks a new value: wakes a waiting collector, or leaves PENDING for the next takePending.
    public void makePending() {
        for (;;) {
            Object state = _state;
            if (state == null || state == FlowStates.PENDING) return;
            if (state == FlowStates.NONE) {
                if (STATE_UPDATER.compareAndSet(this, state, FlowStates.PENDING)) return;
            } else if (STATE_UPDATER.compareAndSet(this, state, FlowStates.NONE)) {
                ((CancellableContinuationImpl) state).resumeWith(Unit.INSTANCE);
                return;
            }
        }
    }

    /**
     * Consumes the signal: after two makePending calls, the first takePending returns true and the
     * next returns false.
     */
    public boolean takePending() {
        return STATE_UPDATER.getAndSet(this, FlowStates.NONE) == FlowStates.PENDING;
    }

    // Suspends until makePending, unless a value is already pending.
    public Object awaitPending(Continuation<? super Unit> continuation) {
        CancellableContinuationImpl<Unit> waiter = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        waiter.initCancellability();
        // If the state is not NONE, for example PENDING, the CAS fails and the waiter resumes at
        // once. PENDING then stays for the next takePending.
        if (!STATE_UPDATER.compareAndSet(this, FlowStates.NONE, waiter)) {
            waiter.resumeWith(Unit.INSTANCE);
        }
        return waiter.getResult();
    }
}
