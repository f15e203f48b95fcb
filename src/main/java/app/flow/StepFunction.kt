/*
 * Suspending callback that takes one value of type T per call.
 */
package app.flow;

interface StepFunction<T> {
    suspend fun apply(obj: T)
}
