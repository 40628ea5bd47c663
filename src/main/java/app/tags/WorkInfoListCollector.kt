package app.tags

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that converts each emitted list into [WorkInfo] items
 * and forwards the result to [delegate].
 */
class WorkInfoListCollector(
    private val delegate: FlowCollector<List<WorkInfo>>
) : FlowCollector<List<HeaderBinding>> {

    /**
     * Emits exactly one list to delegate per input list, keeping order and size; an empty input
     * list is forwarded as an empty list.
     */
    override suspend fun emit(value: List<HeaderBinding>) {
        // Convert and delegate to next collector
        val converted = value.map { it.toWorkInfo() }
        delegate.emit(converted)
    }
}
