package app.screen

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Clickable modifier whose clicks pass through a debouncer remembered per call site, so taps less
 * than 300 ms after the previous one are dropped.
 */
class ClickableSingleModifier(
   val enabled: Boolean,
   val description: String?,
   val role: Role?,
   val onClick: () -> Unit,
) {
   @Composable
   fun invoke(modifier: Modifier): Modifier {
      // Created once per call site, so the last event time survives recomposition.
      val processor = remember { ClickProcessorFactoryKt.get(ProcessorKey) }
      val indication = LocalIndication.current
      // Also created once and reused on every recomposition.
      val interactionSource = remember { MutableInteractionSource() }
      // The click lambda is rebuilt only when the processor instance or onClick changes; otherwise
      // the remembered one is reused. Every click goes through the debouncer rather than calling onClick directly.
      val click: () -> Unit = remember(processor, onClick) { { processor.processEvent(onClick) } }
      return Modifier.clickable(interactionSource, indication, enabled, description, role, click)
   }
}
