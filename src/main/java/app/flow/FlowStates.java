/*
 * Marker symbols for AtomicStateHolder's state field, compared by identity.
 */
package app.flow;

import kotlinx.coroutines.internal.Symbol;

public abstract class FlowStates {
    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");
}
