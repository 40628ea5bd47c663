/*
 * Draws a one-line grey caption inside a content-sized row indented by Dimens.xLarge. The caption
 * shows the notification count followed by the results label in upper case.
 */
package app.notifications2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import com.galvelio.mobile.R

@Composable
fun NotificationsHeaderView(modifier: Modifier = Modifier, count: Int) {
    Row(
        modifier = modifier
            .wrapContentSize()
            .padding(start = Dimens.xLarge)
    ) {
        // With count 3 the text is "3 " followed by the label resource in upper case; Kotlin's
        // uppercase() uses root-locale rules, so the casing does not follow the device language.
        Text(
            text = "$count ${stringResource(R.string.screen_notifications_result_name).uppercase()}",
            style = MaterialTheme.typography.bodySmall.copy(color = Color(0xFF767676)),
        )
    }
}
