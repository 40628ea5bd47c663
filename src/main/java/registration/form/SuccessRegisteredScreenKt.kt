/*
 * Shows a centered completion image and header text that fade in over one second when the screen
 * first composes. The visible flag starts false and a LaunchedEffect sets it true, which makes
 * animateFloatAsState run from 0 to 1. The animated alpha is applied through graphicsLayer to the
 * whole column. When the fade ends, onClose runs, so closing needs no user input.
 */
package registration.form

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.theme.Dimens
import app.theme.LocalBILTColorScheme
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galvelio.mobile.R

@Composable
internal fun SuccessRegisteredScreen(
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    val colors = LocalBILTColorScheme.current
    // Starts false so the first frame draws at alpha 0; setting it true only after composition
    // gives the animation a change to run from.
    var visible by remember { mutableStateOf(false) }
    // Fade-in animation; onClose is called once it finishes
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(1000, easing = FastOutSlowInEasing),
        label = "alpha animation",
        finishedListener = { onClose() }
    )
    // Keyed on Unit, so it runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        visible = true
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            // Apply fade animation to the Column
            .graphicsLayer { this.alpha = alpha },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Square image, XXXLarge on both sides.
        Image(
            painter = painterResource(R.drawable.ic_complete_registration),
            contentDescription = "complete registration image",
            modifier = Modifier.size(Dimens.XXXLarge, Dimens.XXXLarge)
        )
        Spacer(modifier = Modifier.height(Dimens.Medium))
        // The header color comes from the theme's gray400, placed over the titleLarge style.
        Text(
            text = stringResource(R.string.screen_registration_registered_header_text),
            style = MaterialTheme.typography.titleLarge.copy(colors.gray400),
            textAlign = TextAlign.Center
        )
    }

}
