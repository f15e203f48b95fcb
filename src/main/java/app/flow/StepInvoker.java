package app.flow;

/**
 * Called with the StepFunction to feed and a continuation; the result is a plain Object.
 */
public interface StepInvoker {
    Object invoke(StepFunction stepFunction, fb.g_2 continuation);
}
