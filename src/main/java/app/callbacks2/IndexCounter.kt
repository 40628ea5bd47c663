package app.callbacks2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Per-index counters published as a state flow. */
class IndexCounter(slotCount: Int) {
    val state = MutableStateFlow(IntArray(slotCount))

    /**
     * Never returns normally, because StateFlow collection ends only by cancellation or exception.
     */
    suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        state.collect(collector)
    }

    fun increment(indices: Set<Int>) {
        // An empty set publishes nothing. Indices outside the array are ignored, so [0,2,5] with
        // {1,7} becomes [0,3,5].
        if (indices.isEmpty()) return
        // A fresh array is published so that collectors observe the change.
        state.update { prev ->
            IntArray(prev.size) { i -> if (i in indices) prev[i] + 1 else prev[i] }
        }
    }
}
