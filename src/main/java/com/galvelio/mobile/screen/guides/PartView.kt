/*
 * Renders a part image from state.imageUrl with Coil, shows a progress spinner while it loads,
 * scales the image to fit, and calls onClick through clickableSingle.
 */
package com.galvelio.mobile.screen.guides

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.toUri
import app.screen.clickableSingle

@Composable
fun PartView(
    modifier: Modifier,
    state: PartViewState,
    onClick: () -> Unit
) {
    // Only imageUrl from PartViewState is read here, so the name, quantity and number fields do
    // not affect this composable.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(state.imageUrl.toUri())
            .build(),
        contentDescription = "image",
        modifier = modifier.clickableSingle(onClick = onClick),
        loading = { CircularProgressIndicator() },
        contentScale = ContentScale.Fit
    )
}
