package app.coroutine

import app.flow.CatchingCollector
import app.flow.LineHolder
import app.flow.StepFunction
import app.flow.StepInvoker

/**
 * Collects upstream into collector. Returns what upstream threw, or null; a failure of the
 * collector itself is rethrown.
 */
suspend fun <T> collectCatching(upstream: StepInvoker<T>, collector: StepFunction<T>): Throwable? {
    val downstream = LineHolder()
    try {
        upstream.invoke(CatchingCollector(collector, downstream))
    } catch (e: Throwable) {
        // This is an identity check. Only the exact throwable the collector recorded counts as a
        // downstream failure and is rethrown.
        if (e === downstream.error) throw e
        return e
    }
    return null
}
