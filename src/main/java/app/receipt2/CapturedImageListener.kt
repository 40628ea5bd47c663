package app.receipt2

import android.graphics.BitmapFactory
import android.media.ImageReader
import androidx.exifinterface.media.ExifInterface
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Listener for receiving captured photo from the camera image reader.
 *
 * Processes the final captured photo:
 * - Extracts the image from the ImageReader
 * - Determines EXIF orientation from the JPEG metadata
 * - Hands the decoded bitmap and its rotation to the UI thread
 */
class CapturedImageListener(
    val fragment: ReceiptCameraFragment,
) : ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(reader: ImageReader) {
        // Returns null when no image is queued, and then nothing happens. It also discards older
        // queued images.
        val image = reader.acquireLatestImage()
        image?.also { img ->
            val buffer = img.planes[0].buffer
            val bytes = ByteArray(buffer.capacity())
            buffer.get(bytes)
            // Close only after the bytes are copied. The plane buffer is unusable after close, and
            // closing frees the reader's slot.
            img.close()

            // Held in a Ref so the UI-thread task gets the value. It stays 0 for normal, other, or
            // unreadable orientation.
            val rotationDegrees = Ref.IntRef()
            try {
                val exif = ExifInterface(bytes.inputStream())
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotationDegrees.element = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotationDegrees.element = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotationDegrees.element = 270
                    else -> {}
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // decodeByteArray returns null for data it cannot decode, and that null is still
            // handed on.
            val bitmap = BitmapFactory.decodeByteArray(
                bytes, 0, bytes.size, null
            )
            // If the fragment is detached, no image is shown.
            fragment.activity?.runOnUiThread(
                Runnable { fragment.showCapturedImage(bitmap, rotationDegrees.element) }
            )
        }
    }
}
