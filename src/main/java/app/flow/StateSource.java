/*
 * A hot flow holding one current value. setValue stores the value, then marks each registered slot
 * pending under the slots lock. Each collector registers a slot once and emits the value when it
 * differs by equals from the last one it emitted. It then consumes a pending mark or suspends on
 * its slot. Values replaced between two reads are never seen, so a collector gets the latest
 * value, not every value.
 */
package app.flow;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Holds one value. A collector gets the current value, then each later one that differs; it only
 * ends by failing or being cancelled.
 */
public final class StateSource implements StepInvoker {
    /**
     * volatile, so a collector woken on another thread reads the value stored before the mark it
     * consumed.
     */
    private volatile Object value;
    private final ArrayList<AtomicStateHolder> slots = new ArrayList<>();

    public StateSource(Object value) {
        this.value = value;
    }

    public void setValue(Object value) {
        this.value = value;
        synchronized (slots) {
            // Marks are set after the write, so a collector that takes one reads at least this
            // value.
            for (AtomicStateHolder slot : slots) slot.makePending();
        }
    }

    // label 0: start, 1: resumed after an emit, 2: resumed after a wait.
    @Override
    public Object invoke(StepFunction collector, Continuation continuation) {
        CollectContinuation c;
        if (continuation instanceof CollectContinuation && (((CollectContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (CollectContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new CollectContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            ResultKt.throwOnFailure(c.result);
            int label = c.label;
            if (label == 0) {
                c.source = this;
                c.collector = collector;
                // The collector's Job, or null if its context has none. When present, it is
                // checked before every emit so cancellation ends the loop.
                c.job = (Job) c.getContext().get(Job.Key);
                // NONE never equals a real value, so the first read is always emitted, even null.
                c.previous = FlowStates.NONE;
                c.slot = new AtomicStateHolder();
                synchronized (slots) {
                    // The slot is added under the same lock setValue marks with, so any value set
                    // after registration marks it.
                    c.slot.allocateLocked(this);
                    slots.add(c.slot);
                }
            }
            for (;;) {
                // State 1 resumes after an emit and goes straight to the pending check. For
                // example, if setValue(5) ran while 4 was being emitted, takePending is true and
                // the loop rereads 5.
                if (label != 1) {
                    Object newState = value;
                    if (c.job != null) JobKt.ensureActive(c.job);
                    if (!Objects.equals(c.previous, newState)) {
                        c.previous = newState;
                        c.label = 1;
                        if (c.collector.apply(newState, c) == suspended) return suspended;
                    }
                }
                // Cleared so that every later pass reads the value.
                label = 0;
                if (!c.slot.takePending()) {
                    c.label = 2;
                    if (c.slot.awaitPending(c) == suspended) return suspended;
                }
            }
        } catch (Throwable e) {
            // slot is still null if the failure came before registration, and then there is
            // nothing to remove.
            if (c.slot != null) {
                synchronized (slots) {
                    slots.remove(c.slot);
                    c.slot.freeLocked(this);
                }
            }
            throw e;
        }
    }
}
