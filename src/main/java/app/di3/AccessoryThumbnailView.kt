package app.di3

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.accessory.Accessory
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

// Thumbnail of an accessory, clipped to the theme's small shape.
internal fun accessoryThumbnailView(
    context: Context,
    accessory: Accessory
): @Composable () -> Unit = {
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(context)
            .data(accessory.thumbnail)
            .build(),
        contentDescription = "image",
        modifier = Modifier
            .fillMaxSize()
            .clip(shape = (MaterialTheme.shapes).small),
        contentScale = ContentScale.Fit,
        loading = AccessoryItemViewSingletons.loadingContent,
        error = AccessoryItemViewSingletons.errorContent,
    )
}
