package app.flow;

/**
 * Two shared marker objects, NONE and PENDING, each created once when the class loads.
 */
public abstract class FlowStates {
    public static final n6.d_2 NONE = new n6.d_2("NONE");
    public static final n6.d_2 PENDING = new n6.d_2("PENDING");
}
