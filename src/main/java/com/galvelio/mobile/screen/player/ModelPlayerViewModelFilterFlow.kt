package com.galvelio.mobile.screen.player

import com.galvelio.mobile.screen.player.voice_commands.VoiceCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Lets a command through only after 1500 ms since the last one, and only if it differs from
// the last emitted command or was recognized more often than before
internal class ModelPlayerViewModelFilterFlow(
    private val upstream: Flow<Pair<VoiceCommand, Int>>,
    private val model: ModelPlayerViewModel,
) : Flow<Pair<VoiceCommand, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<VoiceCommand, Int>>) {
        upstream.collect { value ->
            val (command, count) = value
            val currentTimestamp = System.currentTimeMillis()
            // Commands inside the 1500 ms window are dropped, not queued, and do not restart the
            // window.
            if (currentTimestamp - model.lastCommandTimestamp < 1500L) {
                return@collect
            }
            // A repeated command passes only when its count rises, e.g. count 2 after 1 passes,
            // but 1 after 2 does not.
            if (command == model.lastEmittedCommand &&
                count <= model.lastCommandOccurrences
            ) {
                return@collect
            }
            // The state is kept on the model, so it outlives each collection of this flow.
            model.lastEmittedCommand = command
            model.lastCommandOccurrences = count
            model.lastCommandTimestamp = currentTimestamp
            collector.emit(value)
        }
    }
}
