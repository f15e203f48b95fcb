package app.flow

/**
 * Boxed so a collector can change the flag and its creator can see it.
 */
class FlagHolder {
    // Set once the first value has passed a FilterCollector
    @JvmField var value = false
}
