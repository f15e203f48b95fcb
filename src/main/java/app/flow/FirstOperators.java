/*
 * Two flow terminals written as explicit suspend state machines. Each call reuses its continuation
 * when it is resumed, otherwise it wraps the caller's continuation. On the first pass it stores
 * NONE in a Ref holder and collects the flow with a StateSetter bound to that holder, returning
 * COROUTINE_SUSPENDED if the flow suspends. Once collection ends, whether normally or through an
 * AbortFlowException owned by that setter, a holder still at NONE means no value arrived.
 */
package app.flow;

import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.internal.AbortFlowException;
import kotlinx.coroutines.flow.internal.FlowExceptions_commonKt;

/** Terminal operations that take the first value of a flow. */
public final class FirstOperators {
    /** The first value of flow once predicate stops holding for it; fails when there is none. */
    public static Object firstWhereNot(Continuation continuation, StepInvoker flow, Function2 predicate) {
        ReturnContinuation c;
        // A set sign bit in label marks a resume of this same continuation. Subtracting MIN_VALUE
        // restores the state number, so MIN_VALUE plus 1 becomes 1.
        if (continuation instanceof ReturnContinuation && (((ReturnContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (ReturnContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ReturnContinuation(continuation);
        }
        try {
            // On a resume, rethrows any failure the flow passed back before the holder is read.
            ResultKt.throwOnFailure(c.value);
            // State 1 is a resume after the flow suspended, so setup is skipped and the holder is
            // read.
            if (c.label == 0) {
                c.holder = new Ref.ObjectRef();
                // NONE rather than null marks the empty case, so a flow that emits null still
                // counts as having a value.
                c.holder.element = FlowStates.NONE;
                c.label = 1;
                if (flow.invoke(new FilterCollector(new FlagHolder(), new StateSetter(c.holder), predicate), c) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            }
        } catch (AbortFlowException e) {
            // Swallows only an abort raised by this call's own setter, identified by its holder.
            // An abort from another nested collection passes through.
            if (!(e.owner instanceof StateSetter) || ((StateSetter) e.owner).state != c.holder) throw e;
        }
        if (c.holder.element == FlowStates.NONE) throw new NoSuchElementException("Expected at least one element");
        return c.holder.element;
    }

    /** The first value of flow, aborting its collection there; fails when there is none. */
    public static Object first(StepInvoker flow, Continuation continuation) {
        YieldContinuation c;
        if (continuation instanceof YieldContinuation && (((YieldContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (YieldContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new YieldContinuation(continuation);
        }
        try {
            ResultKt.throwOnFailure(c.value);
            if (c.label == 0) {
                c.holder = new Ref.ObjectRef();
                c.holder.element = FlowStates.NONE;
                // The setter is kept in the continuation so the ownership check still has it after
                // a resume.
                c.setter = new StateSetter(c.holder);
                c.label = 1;
                if (flow.invoke(c.setter, c) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            }
        } catch (AbortFlowException e) {
            // checkOwnership rethrows the exception unless its owner is this call's setter.
            FlowExceptions_commonKt.checkOwnership(e, c.setter);
        }
        if (c.holder.element == FlowStates.NONE) throw new NoSuchElementException("Expected at least one element");
        return c.holder.element;
    }
}
