/*
 * Wraps a step function so that any Throwable it raises is stored in the shared LineHolder and
 * then rethrown.
 */
package app.flow

class CatchingCollector<T>(
    @JvmField val delegate: StepFunction<T>,
    @JvmField val onError: LineHolder
) : StepFunction<T> {

    override suspend fun apply(value: T) {
        try {
            delegate.apply(value)
        } catch (e: Throwable) {
            onError.error = e
            throw e
        }
    }
}
