/*
 * Drives the flow step operators with hand-made sources and sinks. A source pushes its values into
 * a step function and may throw once they are all sent; a sink records what reaches it or throws.
 * The tests cover dropping values while a predicate holds, catching upstream failures, and taking
 * a first value and then stopping.
 */
package app.flow

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class FlowOperatorsTest {
    /**
     * Records every value any source emits, so a test can see where emission stopped.
     */
    private val seen = mutableListOf<Int>()

    private fun source(vararg values: Int, failure: Throwable? = null) = object : StepInvoker<Int> {
        override suspend fun invoke(stepFunction: StepFunction<Int>) {
            for (v in values) { seen += v; stepFunction.apply(v) }
            if (failure != null) throw failure
        }
    }

    private class Sink(val failure: Throwable? = null) : StepFunction<Int> {
        val got = mutableListOf<Int>()
        override suspend fun apply(obj: Int) { if (failure != null) throw failure; got += obj }
    }

    /**
     * Hands op the raw continuation; op either returns its result at once or suspends and later
     * resumes through it.
     */
    private suspend fun call(op: (kotlin.coroutines.Continuation<Any?>) -> Any?): Any? = suspendCoroutineUninterceptedOrReturn(op)

    @Test fun filterCollectorDropsWhilePredicateHolds() = runBlocking {
        val sink = Sink()
        // 1 and 2 satisfy it < 3 and are dropped; 3 ends the dropping, so the final 1 passes,
        // giving [3, 1].
        source(1, 2, 3, 1).invoke(FilterCollector(FlagHolder(), sink) { it < 3 })
        assertEquals(listOf(3, 1), sink.got)
    }

    @Test fun flowGuardHandsUpstreamFailureToHandler() = runBlocking {
        val boom = IllegalStateException("up")
        var handled: Throwable? = null
        val sink = Sink()
        FlowGuard(source(1, failure = boom)) { c, e -> handled = e; c.apply(9) }.invoke(sink)
        assertSame(boom, handled)
        assertEquals(listOf(1, 9), sink.got)
    }

    @Test fun flowGuardLetsDownstreamFailureThrough() {
        val thrown = runCatching {
            runBlocking { FlowGuard(source(1)) { _, _ -> fail("handled") }.invoke(Sink(ArithmeticException("down"))) }
        }.exceptionOrNull()
        assertTrue(thrown is ArithmeticException)
    }

    @Test(timeout = 10000) fun stateSetterTakesFirstValueAndAborts() = runBlocking {
        assertEquals(1, call { FirstOperators.first(source(1, 2, 3), it) })
        // Only 1 was emitted, so the source was aborted after the first value.
        assertEquals(listOf(1), seen)
        assertEquals(3, call { FirstOperators.firstWhereNot(it, source(1, 2, 3, 1), { x: Any?, _: Any? -> (x as Int) < 3 }) })
        assertEquals("x", call { FirstOperators.first(StateSource("x"), it) })
    }
}
