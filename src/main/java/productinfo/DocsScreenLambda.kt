/*
 * Extension helpers that give DocsFragment its logo callback and its compose content, which
 * renders DocsPane inside the theme and sends tapped documents to openDoc.
 */
package productinfo

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.theme.BILTTheme
import app.theme.Dimens
import docs.DocsPane

// Forwards manufacturer logo changes to the fragment
internal fun DocsFragment.manufacturerLogoCallback(): (Boolean, String) -> Unit =
    { isVisible, logoUrl -> updateManufacturerLogo(isVisible, logoUrl) }

// Root content of the docs compose view
internal fun DocsFragment.docsScreenContent(): @Composable () -> Unit = {
    BILTTheme {
        // Collecting as state recomposes the pane whenever the view model emits a new state.
        val state by viewModel.state.collectAsState()
        DocsPane(
            Modifier.padding(horizontal = Dimens.xLarge),
            state,
        ) { doc -> openDoc(doc) }
    }
}
