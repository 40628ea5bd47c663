/*
 * Shows a full-screen, centred error state with a reload image, a loading-error title and a
 * try-again message, and calls onClick when the screen is tapped anywhere. The text comes from
 * string resources, so the wording follows the app's localised strings, and both lines reuse the
 * labelLarge style at 18 and 14 sp.
 */
package registration.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import com.galvelio.mobile.R

@Composable
fun RegistrationReloadScreen(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    ) {
        Image(painter = painterResource(R.drawable.ic_reload_button), contentDescription = "reload button")
        // Dimens.small sets the gap between the reload image and the title.
        Spacer(modifier = Modifier.height(Dimens.small))
        Text(
            text = stringResource(R.string.common_error_loading_title),
            style = MaterialTheme.typography.labelLarge.copy(fontSize = 18.sp)
        )
        Text(
            text = stringResource(R.string.common_error_try_again_text),
            style = MaterialTheme.typography.labelLarge.copy(fontSize = 14.sp)
        )
    }
}
