package docs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import ui.DisabledProgressIndicator

@Composable
fun DocsPane(
    modifier: Modifier = Modifier,
    state: DocsListState,
    onAction: (DocsUiAction) -> Unit,
) {
    Box(Modifier) {
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(Dimens.instance.medium)
        ) {
            // Any card action is forwarded as a RowClick carrying that row's docId.
            items(state.items) { item ->
                DocsListCard(
                    item = item,
                    onAction = {
                        onAction(DocsUiAction.RowClick(item.docId))
                    },
                )
            }
        }
        // Drawn after the list, so the indicator sits on top of the rows while loading.
        if (state.loading) DisabledProgressIndicator()
    }
}
