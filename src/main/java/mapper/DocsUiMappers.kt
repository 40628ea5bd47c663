package mapper

import app.product.Pdf
import app.product.Video
import app.receipt.Receipt
import docs.PdfDocument
import docs.VideoItem

/** A product's manual as a row of the documents tab. */
fun Pdf.toPdfUI(): PdfDocument = PdfDocument(title = title, description = description, pdfUrl = url)

/** A product video as a row of the documents tab; [videoUrl] is where it plays from (also its preview). */
fun Video.toVideoUI(videoUrl: String): VideoItem =
    VideoItem(title = videoTitle.orEmpty(), description = videoDescription.orEmpty(), videoUrl = videoUrl, videoPreviewUrl = videoUrl)

/** A saved receipt as a row of the documents tab, under the shared [subtitle]. */
fun Receipt.toReceiptUI(subtitle: String): docs.Receipt =
    docs.Receipt(id = id, title = receiptName, description = subtitle, savedDate = savedTimeInMillis)
