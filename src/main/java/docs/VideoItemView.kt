/*
 * Wraps a VideoItem in a composable lambda that the caller runs inside its own Box. The preview
 * URL is loaded through Coil. While it loads, a spinner fills a 200dp area, and on failure an
 * empty 200dp area is shown. On success the image is cropped to fill. A play icon is then drawn on
 * top of whichever of these is showing.
 */
package docs

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.toUri
import androidx.compose.ui.res.painterResource
import com.galvelio.mobile.R

// Box content showing a video's preview image with a play icon on top.
class VideoItemView(
    private val video: VideoItem,
    private val context: Context,
) {
    /**
     * Defined as a BoxScope extension, so it only compiles where a Box runs it. The play icon is
     * placed last so it draws above the preview, and since it has no align modifier, its position
     * follows the caller's Box contentAlignment.
     */
    val content: @Composable BoxScope.() -> Unit = {
        val previewUri = remember(video.videoPreviewUrl) { video.videoPreviewUrl.toUri() }
        val request = remember(previewUri) {
            // Keyed on previewUri, so the request is rebuilt only when the preview URL changes. It
            // uses the Context that was passed to the constructor.
            ImageRequest.Builder(context)
                .data(previewUri)
                .build()
        }

        // video preview
        SubcomposeAsyncImage(
            model = request,
            contentDescription = "Video image",
            loading = {
                Box(
                    modifier = Modifier.fillMaxWidth().height(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Keeps a 200dp placeholder height while loading, so the layout does not
                    // collapse before the image arrives.
                    CircularProgressIndicator()
                }
            },
            error = {
                Box(modifier = Modifier.fillMaxWidth().height(200.dp))
            },
            contentScale = ContentScale.Crop,
        )

        // play button overlay
        Image(
            painter = painterResource(R.drawable.docs_video_play),
            contentDescription = "Play image",
        )
    }
}
