package ixveno

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import androidx.compose.ui.res.stringResource

import app.ui.buttons.CloseOrangeIconButton

import com.galvelio.mobile.R

import app.theme.Dimens

/**
 * Top bar of the accessories list: the centered title and the close button
 * at the end are laid out on top of each other.
 */
@Composable
fun AccessoriesTitleContent(
    onClose: () -> Unit,
) {
    // The two boxes have no common parent, so the overlap depends on the calling layout placing
    // both children at the same origin.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.accessories_title),
            style = MaterialTheme.typography.titleLarge,
        )
    }
    // Only this box takes the end padding. The title box spans the full width, so the title stays
    // centered whatever the button's size.
    Box(
        modifier = Modifier.fillMaxWidth().padding(end = Dimens.xLarge),
        contentAlignment = Alignment.CenterEnd,
    ) {
        CloseOrangeIconButton(onClick = onClose)
    }
}
