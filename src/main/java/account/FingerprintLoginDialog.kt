/*
 * Shows a dialog that signs the user in by fingerprint, decrypting credentials saved earlier and
 * handing them to a listener. onViewCreated asks CryptoUtils for a crypto object; if none can be
 * made, the stored fingerprint data and key are removed and an error is shown, otherwise
 * FingerprintHelper starts scanning with this dialog as its callback. The biometric callbacks
 * update the icon and status text through the view binding. A success decrypts the saved JSON into
 * UserData and, after a one-second pause, passes the login and password to the listener and
 * dismisses the dialog.
 */
package account

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.DialogFragment
import app.accessories4.BiltPreferences
import app.auth.callbacks.BiometricAuthCallback
import app.auth.callbacks.FingerprintSignInCallback
import app.crashreport.BiltLoggers
import app.ui.binding.DialogFingerprintContainerBinding
import com.galvelio.mobile.R
import com.galvelio.mobile.model.entities.UserData
import com.galvelio.mobile.utils.CryptoUtils
import com.galvelio.mobile.utils.FingerprintHelper
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import javax.crypto.Cipher

class FingerprintLoginDialog : DialogFragment(), BiometricAuthCallback {

    //  vars
    private var listener: FingerprintSignInCallback? = null
    /**
     * Holds the inflated layout only between onCreateView and onDestroyView and is null at other
     * times, so every access uses a safe call and UI updates after the view is gone do nothing.
     */
    private var binding: DialogFingerprintContainerBinding? = null
    private val preferences: BiltPreferences by inject()
    /**
     * Created in onViewCreated and used again on success to decode the saved credentials with the
     * cipher that the scan returns.
     */
    private var cryptoUtils: CryptoUtils? = null
    /**
     * Set only when a crypto object was obtained, so onDismiss and the failure branch cancel
     * nothing if scanning never started.
     */
    private var fingerprintHelper: FingerprintHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DialogFingerprintContainerBinding.inflate(inflater, container, false)
        dialog?.setTitle(getString(R.string.screen_home_sign_in_button))
        // Touches outside the dialog do not close it; the cancel button calls dismiss, which also
        // stops the scan through onDismiss.
        dialog?.setCanceledOnTouchOutside(false)
        binding?.btCancel?.setOnClickListener { dismiss() }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancels the scan before the dialog goes away; when no helper was created this call does
        // nothing.
        fingerprintHelper?.cancel()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //--Fingerprint..

        cryptoUtils = CryptoUtils()

        //Trying to get crypto object, if failed, than we have invalid fingerprint state
        val cryptoObject = cryptoUtils?.getCryptoObject()

        when {
            // A null crypto object is treated as an invalid fingerprint state, so the stored
            // fingerprint map and the key are both removed before the error shows, and no scan is
            // started.
            cryptoObject == null -> {
                //Clearing invalid fingerprint state
                preferences.removeKeyFingerprintMap()
                cryptoUtils?.deleteInvalidKey()
                //Showing error
                showError(resources.getString(R.string.fingerprint_added_removed_fingerprint))
            }
            else -> {
                //context can be null, nothing to start in that case
                val context = context ?: return

                //Initializing fingerprint hardware manager
                fingerprintHelper = FingerprintHelper(context, this@FingerprintLoginDialog)
                //Starting fingerprint hardware drivers scanning..
                fingerprintHelper?.startAuth(cryptoObject)
            }
        }

    }

    //------------------------------   Biometric callbacks   ------------------------------

    override fun onAuthenticationHelp(helpString: CharSequence) {
        // Help and error texts from the scanner are shown as they are, in the warning style, and
        // neither closes the dialog nor cancels the scan.
        showError(helpString)
    }

    override fun onAuthenticationError(errString: CharSequence) {
        showError(errString)
    }

    override fun onAuthenticationFailed() {
        // A finger that does not match only shows a message; the dialog does not cancel the scan
        // here.
        showError(resources.getString(R.string.fingerprint_not_recognized))
    }

    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
        // If the authenticated result carries no cipher, nothing happens and the dialog stays open
        // unchanged.
        val decryptCipher: Cipher? = result.cryptoObject.cipher
        if (decryptCipher != null) {
            val savedCredentials = preferences.valueFingerprintMap

            // Decrypting the saved user data; it is missing or unreadable when fingerprints were added or removed
            val userDataJson: String? = cryptoUtils?.decode(savedCredentials, decryptCipher)
            // A null or empty decode result and a JSON parse failure, which is logged, all give
            // null, and null is handled below as changed fingerprints.
            val savedUserData: UserData? = if (userDataJson != null && userDataJson.isNotEmpty()) {
                // ignoreUnknownKeys lets saved JSON that has extra fields still decode into
                // UserData.
                val json = Json { ignoreUnknownKeys = true }
                runCatching {
                    json.decodeFromString(UserData.serializer(), userDataJson)
                }.onFailure { BiltLoggers.biltLogger.e(it) }.getOrNull()
            } else null

            // Clears the stored data, tells the listener, then stops the scanner; the dialog stays
            // open showing the error until it is cancelled.
            if (savedUserData == null) {
                //Showing error
                showError(resources.getString(R.string.fingerprint_added_removed_fingerprint))

                //Removing fingerprint
                preferences.clearFingerPrintMap()
                listener?.onAddedOrRemovedFingerprint()

                //Stopping fingerprint service
                fingerprintHelper?.cancel()
            } else {

                //Updating view
                binding?.content?.icon?.setImageResource(R.drawable.ic_fingerprint_success)
                binding?.content?.status?.setTextColor(resources.getColor(R.color.success_color, null))
                binding?.content?.status?.text = resources.getString(R.string.fingerprint_success)

                //Callback in some delay to show successfully signed in message
                Handler().postDelayed({
                    // The listener is read when the one-second delay ends, so with no listener set
                    // only the dismiss happens.
                    listener?.sendSignInRequest(savedUserData.login, savedUserData.password)
                    dismiss()
                }, 1000)
            }
        }
    }

    /**
     * Must be set before a scan succeeds to receive the credentials; the reference is kept until
     * replaced and is not cleared on dismiss.
     */
    fun setFingerprintListener(listener: FingerprintSignInCallback) {
        this.listener = listener
    }


    /**
     * Does nothing once the view is destroyed, because binding is then null.
     */
    private fun showError(error: CharSequence) {
        binding?.content?.let {
            it.icon.setImageResource(R.drawable.ic_fingerprint_error)
            it.status.setTextColor(resources.getColor(R.color.warning_color, null))
            it.status.text = error
        }
    }

    companion object

}
