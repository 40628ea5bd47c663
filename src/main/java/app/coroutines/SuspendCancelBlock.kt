package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Runs the block with the given input, then cancels this scope.
suspend fun <T> CoroutineScope.suspendCancelBlock(input: T, block: suspend (T) -> Unit) {
    block(input)
    // Skipped if block throws; the cause must subclass CancellationException.
    cancel(BlockFinishedException())
}

/** The cause handed to cancel() once the block has run. */
class BlockFinishedException : kotlinx.coroutines.CancellationException("Block finished")
