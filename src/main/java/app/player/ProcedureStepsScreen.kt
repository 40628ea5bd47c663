package app.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import app.theme.BILTTheme
import com.galvelio.mobile.utils.openLinkWithChooser
import ixveno.IxveNoListScreen

/** The player panels' theme: the app's theme in its light colours, as the compiled panel called it. */
@Composable
internal fun AssemblyInstructionsTheme(content: @Composable () -> Unit) = BILTTheme(false, content)

/**
 * The product's accessories panel of the player, as the compiled panel drew it: the accessories list
 * (`ixveno.IxveNoListScreen`); close pops the panel, a bookmark -> [ProcedureViewModel.onBookMarkEvent],
 * a link -> opened, then [ProcedureViewModel.onLinkClickedEvent].
 */
@Composable
internal fun ProcedureStepsScreen(
    viewModel: ProcedureViewModel,
    productIntegrationId: String,
    procedureId: Int,
    stepNumber: Int,
) {
    val context = LocalContext.current
    IxveNoListScreen(
        screenTitle = productIntegrationId,
        onClose = { (context as? FragmentActivity)?.supportFragmentManager?.popBackStack() },
        onSelect = { viewModel.onBookMarkEvent(productIntegrationId, procedureId, stepNumber, it) },
        onToggle = { accessory, link ->
            context.openLinkWithChooser(link)
            viewModel.onLinkClickedEvent(productIntegrationId, procedureId, stepNumber, accessory)
        },
        onDismiss = { accessory ->
            accessory.link?.let { context.openLinkWithChooser(it) }
            viewModel.onLinkClickedEvent(productIntegrationId, procedureId, stepNumber, accessory)
        },
    )
}
