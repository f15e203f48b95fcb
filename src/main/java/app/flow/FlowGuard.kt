package app.flow

import app.coroutine.collectCatching

class FlowGuard<T>(
    @JvmField val upstream: StepInvoker<T>,
    @JvmField val handler: suspend (StepFunction<T>, Throwable) -> Unit
) : StepInvoker<T> {

    override suspend fun invoke(collector: StepFunction<T>) {
        // Collects upstream and returns the exception it threw, if any
        val e = collectCatching(upstream, collector)
        if (e != null) {
            // The collector is passed so the handler can still emit values after the failure.
            handler(collector, e)
        }
    }
}
