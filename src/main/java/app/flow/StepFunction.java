package app.flow;

/**
 * Takes one value and a continuation. StateSetter implements it by storing the value and throwing.
 */
public interface StepFunction {
    Object apply(Object obj, fb.g_2 continuation);
}
