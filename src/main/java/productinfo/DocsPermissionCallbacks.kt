/*
 * Routes fragment results and permission-request results back into DocsFragment. Any fragment
 * result records a screen-tracking event. A camera permission result either opens the receipt
 * camera or asks again with an explanation.
 */
package productinfo

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener

internal class DocsFragmentPermissionCallbacks(private val fragment: DocsFragment) :
    FragmentResultListener, ActivityResultCallback<Map<String, Boolean>> {
        override fun onFragmentResult(requestKey: String, result: Bundle) {
            fragment.viewModel.onScreenEvent(
                TrackScreenEvent("P : Receipts and More"),
            )
        }

        override fun onActivityResult(result: Map<String, Boolean>) {
            // A missing camera entry counts as denied.
            val isCameraPermissionGranted = result[android.Manifest.permission.CAMERA] ?: false
            if (isCameraPermissionGranted) {
                fragment.openCameraReceiptScreen()
            } else {
                fragment.explainAndRequestPermission(null)
            }
        }
    }
