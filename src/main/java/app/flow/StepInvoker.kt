/*
 * Suspending invoke that accepts a StepFunction of the same T.
 */
package app.flow;

interface StepInvoker<T> {
    suspend fun invoke(stepFunction: StepFunction<T>)
}
