package docs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import ui.DisabledProgressIndicator

@Composable
fun DocsPane(
    modifier: Modifier = Modifier,
    state: DocsListState,
    onDocClick: (DocItem) -> Unit,
) {
    Box(Modifier) {
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(Dimens.medium)
        ) {
            // A spacer row above the first card.
            item { Spacer(Modifier.height(Dimens.medium)) }
            // Each row is drawn by its kind (camera, PDF, receipt, video); a tap passes the row's item.
            items(state.docs.size, itemContent = LazyDocItemContent(state.docs, onDocClick))
        }
        // Drawn after the list, so the indicator sits on top of the rows while loading.
        if (state.loading) DisabledProgressIndicator()
    }
}
