package app.flow

/**
 * Shared by reference so collectCatching can compare what was thrown against error.
 */
class LineHolder {
    // The failure thrown downstream of a CatchingCollector, if any
    @JvmField var error: Throwable? = null
}
