package docs

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.galvelio.mobile.R

// The documents tab's rows (the Kotlin of PdfItemViewKt/ReceiptItemViewKt/VideoItemViewKt): a card
// with the item's title and description and its icon; a tap passes the item on.

@Composable
fun PdfItemView(modifier: Modifier = Modifier, item: PdfDocument, onDocClick: (DocItem) -> Unit) {
    val onClick = remember(onDocClick, item) { { onDocClick(item) } }
    DocsItemView(modifier, item.title, item.description, onClick) {
        Image(painterResource(R.drawable.docs_pdf_icon), contentDescription = "Pdf icon")
    }
}

@Composable
fun ReceiptItemView(modifier: Modifier = Modifier, item: Receipt, onDocClick: (DocItem) -> Unit) {
    val onClick = remember(onDocClick, item) { { onDocClick(item) } }
    DocsItemView(modifier, item.title, item.description, onClick) {
        Image(painterResource(R.drawable.docs_receipt_icon), contentDescription = "Receipt icon")
    }
}

@Composable
fun VideoItemView(modifier: Modifier = Modifier, item: VideoItem, onDocClick: (DocItem) -> Unit) {
    val context = LocalContext.current
    val onClick = remember(onDocClick, item) { { onDocClick(item) } }
    // The card's icon slot shows the video's preview with a play mark.
    DocsItemView(modifier, item.title, item.description, onClick, VideoItemView(item, context).content)
}
