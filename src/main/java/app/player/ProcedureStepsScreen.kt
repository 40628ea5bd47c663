package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import app.theme.BILTTheme

/** The player panels' theme: the app's theme in its light colours, as the compiled panel called it. */
@Composable
internal fun AssemblyInstructionsTheme(content: @Composable () -> Unit) = BILTTheme(false, content)

/**
 * The step's accessories panel of the player. The compiled panel drew P08's accessories list
 * (`ixveno.IxveNoListScreen`: close pops the panel, a bookmark -> [ProcedureViewModel.onBookMarkEvent],
 * a link -> opened, then [ProcedureViewModel.onLinkClickedEvent]); that list does not build yet, so
 * this panel shows the product's title line and the close action only.
 */
@Composable
internal fun ProcedureStepsScreen(
    viewModel: ProcedureViewModel,
    productIntegrationId: String,
    procedureId: Int,
    stepNumber: Int,
) {
    val activity = LocalContext.current as? FragmentActivity
    Column(Modifier.fillMaxSize()) {
        Text(productIntegrationId)
        TextButton(onClick = { activity?.supportFragmentManager?.popBackStack() }) { Text("✕") }
    }
}
