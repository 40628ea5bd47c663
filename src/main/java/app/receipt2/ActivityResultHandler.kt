/*
 * Routes results from the receipt camera screen's activity result launchers by the actionId given
 * at construction. With 0, the result is treated as a picked image Uri, decoded into a bitmap and
 * passed to the fragment's showCapturedImage. With any other id, it is treated as a Boolean
 * permission result. A grant loads the last gallery image and opens the picker through
 * cameraPermissionLauncher. A refusal shows a dialog that offers to open the app's system settings
 * page.
 */
package app.receipt2

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.app.AlertDialog
import app.crashreport.biltLogger
import app.ui.binding.ConfirmMessageDialogBinding
import com.galvelio.mobile.R
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Handler for activity result callbacks from the receipt camera screen.
 *
 * Action IDs:
 * - 0: Gallery image selected (image URI returned)
 * - other: Permission result (grant result)
 */
class ActivityResultHandler(
    val fragment: ReceiptCameraFragment,
    val actionId: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (actionId) {
            // A null Uri, which is what the picker returns when nothing was chosen, or a fragment
            // with no context ends this branch with nothing shown.
            0 -> {
                // Gallery image selected
                val uri = result as Uri?
                uri?.let { imageUri ->
                    fragment.context?.let { ctx ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // From API 28 (P), ImageDecoder reads the image through the content
                            // resolver. An IOException is only logged through biltLogger, and no
                            // image is shown.
                            try {
                                val bitmap = ImageDecoder.decodeBitmap(
                                    ImageDecoder.createSource(
                                        ctx.contentResolver,
                                        imageUri
                                    )
                                )
                                fragment.showCapturedImage(bitmap)
                            } catch (e: IOException) {
                                biltLogger.recordThrowable(e)
                            }
                        } else {
                            // Below API 28, BitmapFactory decodes the stream. Only
                            // FileNotFoundException is caught here, and a null stream skips
                            // showCapturedImage.
                            try {
                                val imageStream = ctx.contentResolver
                                    .openInputStream(imageUri)
                                imageStream?.use { stream ->
                                    fragment.showCapturedImage(BitmapFactory.decodeStream(stream))
                                }
                            } catch (e: FileNotFoundException) {
                                biltLogger.recordThrowable(e)
                            }
                        }
                    }
                }
            }

            else -> {
                // This cast assumes every non-zero actionId delivers a Boolean; any other result
                // type would throw ClassCastException here.
                val permissionsGranted = result as Boolean
                if (permissionsGranted) {
                    // On a grant, the last gallery image is loaded first and then the picker is
                    // launched, limited to images.
                    fragment.loadLastGalleryImage()
                    fragment.cameraPermissionLauncher.launch(
                        PickVisualMediaRequest(PickVisualMedia.ImageOnly)
                    )
                } else {
                    // With no attached activity, a refusal shows nothing.
                    fragment.activity?.let { activity ->
                        val builder = AlertDialog.Builder(activity)

                        // It is inflated without a parent, so the root is attached only to the
                        // dialog through setView below.
                        val binding = ConfirmMessageDialogBinding
                            .inflate(
                                LayoutInflater.from(activity),
                                null,
                                false
                            )

                        binding.run {
                            header.text = activity.getString(R.string.screen_barcode_need_camera_permission_caption)
                            messageText.text = activity.getString(R.string.screen_receipt_android_alert_permission_storage)

                            okButton.setText(R.string.common_allow_button)
                            noButton.setText(R.string.common_cancel_button)
                            builder.setView(root)
                        }

                        builder.create().apply {
                            // Button handlers are set when the dialog is shown (DialogShowListener's
                            // kind 1): Allow opens the app's settings page, Cancel cancels.
                            setOnShowListener { dialog ->
                                binding.okButton.setOnClickListener {
                                    // Opens the system app-details page for this package, with
                                    // request code 241, so the permission can be granted there.
                                    // The dialog is then dismissed.
                                    activity.startActivityForResult(
                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)),
                                        241
                                    )
                                    dialog.dismiss()
                                }
                                binding.noButton.setOnClickListener { dialog.cancel() }
                            }
                        }.show()
                    }
                }
            }
        }
    }
}
