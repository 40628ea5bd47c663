/*
 * Base fragment that gives subclasses shared plumbing. It reads once, in onCreate, whether the
 * device is a tablet, and disposes a shared CompositeDisposable in onDestroy. It reaches sibling
 * fragments by looking them up in the parent fragment manager under their class's canonical name,
 * to forward lock-screen, product-name and model-number updates. The tablet flag decides whether
 * the phone-only or the tablet-only update paths run. Camera permission runs through three
 * methods: requestCameraPermission picks request code 1002 or 1003, and
 * onRequestPermissionsResultCallback, which subclasses call with their result, either reports a
 * grant or, for some denials, calls explainAndRequestPermission, whose dialog leads to the app's
 * settings page.
 */
package com.galvelio.mobile.screen.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import app.product3.AccessoriesFragment
import app.registration.RegistrationFragment
import app.ui.binding.ConfirmMessageDialogBinding
import app.util4.DeviceHelper
import brands.AndroidResourceProvider
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.guides.GuidesFragment
import com.galvelio.mobile.screen.productinfo.ProductInfoFragment
import com.galvelio.mobile.screen.registration.RegisteredFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import productinfo.DocsFragment
import org.koin.android.ext.android.inject

abstract class BaseNewFragment : Fragment() {

    /**
     * Stays false until onCreate runs, so the IfSP and IfTablet methods behave as on a phone if
     * they are called before then.
     */
    private var usingTablet: Boolean = false

    private val resourceInteractor: AppSession by inject()
    /**
     * Subscriptions added here are disposed together in onDestroy; a disposed CompositeDisposable
     * also disposes anything added to it afterwards straight away.
     */
    var bag = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Precondition: the injected AppSession must be an AndroidResourceProvider, or this cast
        // throws in onCreate.
        usingTablet = (resourceInteractor as AndroidResourceProvider).isTablet()
    }

    override fun onDestroy() {
        bag.dispose()
        super.onDestroy()
    }

    open fun showLockScreen(useProgress: Boolean) {
        // Acts only if a ProductInfoFragment is registered under its canonical-name tag; if none
        // is found, the call does nothing.
        DeviceHelper.utils.getFragmentByTag(parentFragmentManager, ProductInfoFragment::class.java.canonicalName)?.let {
            (it as ProductInfoFragment).showLockScreen(useProgress)
        }
    }

    /**
     * Mirrors showLockScreen, with the same lookup and the same no-op when the fragment is absent.
     */
    open fun hideLockScreen(useProgress: Boolean) {
        DeviceHelper.utils.getFragmentByTag(parentFragmentManager, ProductInfoFragment::class.java.canonicalName)?.let {
            (it as ProductInfoFragment).hideLockScreen(useProgress)
        }
    }

    open fun closeCurrentFragment() {
        // parentFragmentManager throws when the fragment is not attached to a manager, so the
        // isAdded check keeps a detached fragment from crashing here.
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }

    open fun closeProductDetails() {
        // Hands control to the activity's back handling and does nothing when the fragment has no
        // activity.
        activity?.onBackPressed()
    }

    /**
     * Empty by default; nothing in this class calls it.
     */
    open fun onBackPressed() {}

    open fun requestCameraPermission() {
        val perms = arrayOf(Manifest.permission.CAMERA)
        // Without an activity, no permission is requested. The request goes through the fragment,
        // so the result comes back to this fragment rather than to the activity.
        activity?.let {
            // 1003 marks a request made after the rationale was already due, 1002 a first request
            if (ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.CAMERA)) {
                requestPermissions(perms, 1003)
            }
            else {
                requestPermissions(perms, 1002)
            }
        }
    }

    /**
     * Shows a confirm dialog. Allow starts the settings screen from the activity with code 1004,
     * so that result reaches the activity, not this fragment. Cancel closes the dialog and tells
     * the callback.
     */
    open fun explainAndRequestPermission(permissionsCallback: PermissionsCallback?) {
        activity?.let { hostActivity ->
            val dialog = AlertDialog.Builder(hostActivity)
            val dialogLayout = ConfirmMessageDialogBinding.inflate(LayoutInflater.from(hostActivity), null, false)
            dialogLayout.header.setText(R.string.screen_barcode_need_camera_permission_caption)
            dialogLayout.messageText.setText(R.string.screen_receipt_android_alert_permission_camera)
            val yesButton = dialogLayout.okButton
            val noButton = dialogLayout.noButton
            yesButton.setText(R.string.common_allow_button)
            noButton.setText(R.string.common_cancel_button)

            dialog.setView(dialogLayout.root)
            val permissionDialog = dialog.create()
            // The click listeners are attached once the dialog is shown, so they close the dialog
            // instance that is actually on screen.
            permissionDialog.setOnShowListener { di ->
                yesButton.setOnClickListener {
                    // Opens the app's system settings page so the user can grant the permission
                    hostActivity.startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + hostActivity.packageName)), 1004)
                    di.dismiss()
                }
                noButton.setOnClickListener {
                    // cancel() is used here instead of dismiss(), and the callback runs after the
                    // dialog closes.
                    di.cancel()
                    permissionsCallback?.onCancelExplainDialog()
                }
            }
            permissionDialog.show()
        }
    }

    /**
     * Only the first permission and result pair is checked. For example, code 1002 granted calls
     * onOpenCamera; code 1002 denied with no rationale now due shows the explain dialog; code 1003
     * denied does nothing.
     */
    open fun onRequestPermissionsResultCallback(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, permissionsCallback: PermissionsCallback?) {
        if (permissions.isNotEmpty() && grantResults.isNotEmpty()
            && (requestCode == 1002 || requestCode == 1003)) {
            when {
                permissions[0] == Manifest.permission.CAMERA && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    permissionsCallback?.onOpenCamera()
                }
                // If there is no activity, let yields null, which is not equal to true, so this
                // branch is skipped.
                activity?.let {
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        it,
                        Manifest.permission.CAMERA
                    ) && requestCode == 1002
                } == true -> explainAndRequestPermission(permissionsCallback)
            }
        }
    }

    open fun updateProductNameIfSP(productName: String) {
        // Phone-only: on tablets this method does nothing.
        if (!usingTablet) {
            DeviceHelper.utils.getFragmentByTag(parentFragmentManager, GuidesFragment::class.java.canonicalName)?.let {
                (it as GuidesFragment).updateProductName(productName)
            }
        }
    }

    open fun updateModelNumberIfSP(modelNumbers: String) {
        // On phones the same string goes to up to five fragments, each only if present. The
        // nullable casts skip missing fragments but throw if a tag holds another type.
        if (!usingTablet) {
            DeviceHelper.utils.getFragmentByTag(parentFragmentManager, GuidesFragment::class.java.canonicalName)?.let {
                (it as GuidesFragment).updateModelNumbers(modelNumbers)
            }
            (DeviceHelper.utils.getFragmentByTag(parentFragmentManager, DocsFragment::class.java.canonicalName) as DocsFragment?)?.updateModelNumbers(modelNumbers)
            (DeviceHelper.utils.getFragmentByTag(parentFragmentManager, RegistrationFragment::class.java.canonicalName) as RegistrationFragment?)?.updateModelNumbers(modelNumbers)
            (DeviceHelper.utils.getFragmentByTag(parentFragmentManager, RegisteredFragment::class.java.canonicalName) as RegisteredFragment?)?.updateModelNumbers(modelNumbers)
            (DeviceHelper.utils.getFragmentByTag(parentFragmentManager, AccessoriesFragment::class.java.canonicalName) as AccessoriesFragment?)?.updateModelNumbers(modelNumbers)
        }
    }

    open fun updateModelNumberRegistrationFormIfTablet(modelNumbers: String) {
        // The safe cast as? ignores a fragment of the wrong type instead of throwing.
        if (usingTablet) {
            (DeviceHelper.utils.getFragmentByTag(parentFragmentManager, RegistrationFragment::class.java.canonicalName) as? RegistrationFragment)?.updateModelNumberRegistrationForm(modelNumbers)
        }
    }

    open fun updateCameraAlertMark() {
        // Refreshes the docs list whatever the device type, and only if a DocsFragment is present.
        DeviceHelper.utils.getFragmentByTag(parentFragmentManager, DocsFragment::class.java.canonicalName)?.let {
            (it as DocsFragment).updateDocsList()
        }
    }
}
