/*
 * Forwards only the command from each upstream pair, in upstream order.
 */
package com.galvelio.mobile.screen.player

import com.galvelio.mobile.screen.player.voice_commands.VoiceCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Ignore occurrences number
internal class ModelPlayerViewModelMapFlow(
    private val upstream: Flow<Pair<VoiceCommand, Int>>,
) : Flow<VoiceCommand> {
    override suspend fun collect(collector: FlowCollector<VoiceCommand>) {
        // Destructuring keeps the pair's first component and drops the count.
        upstream.collect { (command) -> collector.emit(command) }
    }
}
