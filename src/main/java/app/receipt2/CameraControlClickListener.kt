/*
 * Routes clicks from the receipt camera screen's controls by the actionId chosen at construction.
 * Depending on that id, it opens the image picker, starts a focus lock, re-enables the controls,
 * queues camera work on the fragment's background handler, or closes the fragment. It shares state
 * with the fragment: it writes previewRequestBuilder and captureState and schedules CameraRunnable
 * instances that act on that state.
 */
package app.receipt2

import android.Manifest
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Handler
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import app.crashreport.biltLogger
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/**
 * Click listener for the receipt camera screen.
 *
 * Action IDs:
 * - 0: Open gallery (or ask for the storage permission first)
 * - 1: Lock focus
 * - 2: Re-enable the buttons and restore the initial constraints
 * - 3: Post the camera task to the background handler
 * - other: Close fragment
 */
class CameraControlClickListener(
    val fragment: ReceiptCameraFragment,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                // Gallery button clicked
                if (fragment.hasStoragePermission()) {
                    // When storage access is already held, the picker opens at once. Otherwise
                    // only a permission request is launched from here.
                    fragment.cameraPermissionLauncher.launch(
                        PickVisualMediaRequest(PickVisualMedia.ImageOnly)
                    )
                } else {
                    fragment.activity?.let {
                        // From API 33 (TIRAMISU), image access is requested as READ_MEDIA_IMAGES;
                        // older versions ask for READ_EXTERNAL_STORAGE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            fragment.storagePermissionLauncher.launch(
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                        } else {
                            fragment.storagePermissionLauncher.launch(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        }
                    }
                }
            }

            1 -> {
                // Lock focus
                fragment.binding?.apply {
                    // Both capture controls stay disabled while focus locks, and action 2 is what
                    // enables them again.
                    cancelCamera.isEnabled = false
                    takePicture.isEnabled = false
                }
                fragment.apply {
                    try {
                        // A null builder skips the trigger, but captureState is still set to 1 and
                        // the runnable is still scheduled.
                        previewRequestBuilder?.set(
                            CaptureRequest.CONTROL_AF_TRIGGER,
                            CameraMetadata.CONTROL_AF_TRIGGER_START
                        )
                        captureState = 1
                        // Handler() binds to the calling thread's looper, here the thread handling
                        // the click. It runs CameraRunnable kind 1 after 1000 ms.
                        Handler().postDelayed(
                            CameraRunnable(this, 1),
                            1000
                        )
                    } catch (exc: NullPointerException) {
                        biltLogger.errorWithCause("lockFocus: ", exc)
                    }
                }
            }

            2 -> {
                // Re-enable the buttons and restore the initial layout
                fragment.binding?.apply {
                    cancelCamera.isEnabled = true
                    takePicture.isEnabled = true
                }
                // Puts the constraint set saved in initialConstraints back onto the screen's root
                // layout.
                fragment.initialConstraints.applyTo(fragment.binding?.root)
            }

            3 -> {
                // With no background handler, the post is skipped and no camera work runs.
                fragment.backgroundHandler?.post(
                    CameraRunnable(
                        fragment,
                        0
                    )
                )
            }

            else -> {
                fragment.closeCurrentFragment()
            }
        }
    }
}
