package app.flow

class FilterCollector<T>(
    @JvmField val flag: FlagHolder,
    @JvmField val delegate: StepFunction<T>,
    @JvmField val predicate: suspend (T) -> Boolean
) : StepFunction<T> {

    /**
     * Drops values while the predicate holds; e.g. predicate x < 3 on 1,2,3,1 emits 3,1.
     */
    override suspend fun apply(x: T) {
        // If already passed once, always call downstream
        if (flag.value) {
            delegate.apply(x)
            return
        }

        // First successful emission condition
        if (!predicate(x)) {
            flag.value = true
            delegate.apply(x)
        }
    }
}
