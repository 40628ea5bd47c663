/*
 * Shows a manufacturer's contact details: the name in the header, an optional note, a phone
 * number, a service website and a service e-mail. The values arrive as string arguments read in
 * onCreate. Each time the dialog starts, onStart writes them into the bound views and hides any
 * row whose value is empty. The website and e-mail become tappable spans that open a browser or a
 * mail app, and the two buttons share one listener type told apart by index. Dismissal announces
 * the screen's closing on the RxBus.
 */
package account

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.text.SpannableHelper
import app.ui.binding.CallDialogBinding
import com.galvelio.mobile.R
import app.util4.DeviceHelper
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.galvelio.mobile.utils.rxbus.EventScreenClosed
import com.galvelio.mobile.utils.rxbus.RxBus
import java.util.regex.Matcher
import java.util.regex.Pattern

class ManufacturerInfoDialog :
    BaseBindingFragment<CallDialogBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CallDialogBinding =
        CallDialogBinding::inflate

    /**
     * Resolved once, on first use, through StringUtilProvider and cast to StringUtil, and the
     * synchronized lazy guards that first access across threads.
     */
    private val stringUtil: StringUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        StringUtilProvider(this, null, null)() as StringUtil
    }
    /**
     * All five values default to an empty string, which later hides the matching view.
     */
    private var manufacturerName = ""
    @JvmField
    var manufacturerPhone = ""
    private var manufacturerNote = ""
    @JvmField
    var serviceWebSite = ""
    @JvmField
    var serviceEmail = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key keeps the default, and getString with a default also yields "" for a key
        // mapped to null.
        arguments?.let {
            if (it.containsKey(ARGS_MANUFACTURER_NAME)) {
                manufacturerName = it.getString(ARGS_MANUFACTURER_NAME, "")
            }

            if (it.containsKey(ARGS_MANUFACTURER_PHONE)) {
                manufacturerPhone = it.getString(ARGS_MANUFACTURER_PHONE, "")
            }

            if (it.containsKey(ARGS_MANUFACTURER_NOTE)) {
                manufacturerNote = it.getString(ARGS_MANUFACTURER_NOTE, "")
            }

            if (it.containsKey(ARGS_SERVICE_WEB_SITE)) {
                serviceWebSite = it.getString(ARGS_SERVICE_WEB_SITE, "")
            }

            if (it.containsKey(ARGS_SERVICE_EMAIL)) {
                serviceEmail = it.getString(ARGS_SERVICE_EMAIL, "")
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Tells RxBus subscribers this dialog closed, keyed by its canonical class name, and
        // nothing is sent if that name is null.
        ManufacturerInfoDialog::class.java.canonicalName?.let {
            RxBus.publish(EventScreenClosed(it))
        }

        super.onDismiss(dialog)
    }

    override fun setup() {
        // Index 0 goes to the ok button and index 1 to the no button.
        binding.ok.setOnClickListener(DialPhoneClickListener(this@ManufacturerInfoDialog, 0))

        binding.no.setOnClickListener(DialPhoneClickListener(this@ManufacturerInfoDialog, 1))
    }

    override fun onStart() {
        super.onStart()

        val headerTextView = binding.header
        val descriptionTextView = binding.description

        headerTextView.text = stringUtil.strSubstitute(
            getString(R.string.screen_product_info_parts_contact_at_label2),
            "manufacturer",
            manufacturerName
        )

        DeviceHelper.utils.setAutoSizeTextViewConfiguration(binding.header, 12, 18, 1)

        // Removes a leading "1-" only when the whole number matches the anchored pattern, so
        // "1-800-555-0100" becomes "800-555-0100" while "+1-800-555-0100" stays as is. After the
        // first strip the number no longer matches, so later onStart calls leave it unchanged.
        val pattern = Pattern.compile(PHONE_PATTERN)
        val matcher: Matcher = pattern.matcher(manufacturerPhone)
        if (matcher.find()) {
            manufacturerPhone = manufacturerPhone.replaceFirst("1-", "")
        }

        binding.phone.text = manufacturerPhone

        if (manufacturerNote.isEmpty()) {
            descriptionTextView.makeGone()
        } else {
            descriptionTextView.makeVisible()
        }

        descriptionTextView.text = manufacturerNote

        // An empty phone hides both the dial button and the number. Otherwise the button is hidden
        // when no activity resolves the dial intent, or when context is null, because a null list
        // counts as empty, but the number itself stays visible.
        if (manufacturerPhone.isEmpty()) {
            binding.ok.makeGone()
            binding.phone.makeGone()
        } else {
            val dialIntent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$manufacturerPhone")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val activities = context?.packageManager?.queryIntentActivities(dialIntent, 0)
            if (activities.isNullOrEmpty()) {
                binding.ok.makeGone()
            }
        }

        val webSiteTextView = binding.webSiteLabel
        webSiteTextView.text = serviceWebSite
        val emailTextView = binding.emailLabel
        emailTextView.text = serviceEmail

        if (serviceWebSite.isNotEmpty()) {
            SpannableHelper.setClickableSpannableValue(
                serviceWebSite,
                webSiteTextView
            ) {
                // Opens the website with a view intent only while the dialog still has a context.
                this?.context?.let {
                    val url = serviceWebSite
                    val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }

                    startActivity(intent)
                }
            }
        } else {
            webSiteTextView.makeGone()
        }

        if (serviceEmail.isNotEmpty()) {
            SpannableHelper.setClickableSpannableValue(
                serviceEmail,
                emailTextView
            ) {
                val urlWithScheme = "mailto:$serviceEmail"
                val intent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse(urlWithScheme) }
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles the mailto address, so the tap does nothing.
                }
            }
        } else {
            emailTextView.makeGone()
        }
    }

    companion object {
        /**
         * Anchored, so the whole string must be "1-", three digits, a dash, three digits, a dash
         * and four digits.
         */
        private const val PHONE_PATTERN = "^1-\\d{3}-\\d{3}-\\d{4}$"

        const val ARGS_MANUFACTURER_NAME = "ARGS_MANUFACTURER_NAME"
        const val ARGS_MANUFACTURER_PHONE = "ARGS_MANUFACTURER_PHONE"
        const val ARGS_MANUFACTURER_NOTE = "ARGS_MANUFACTURER_NOTE"
        const val ARGS_SERVICE_WEB_SITE = "ARGS_SERVICE_WEB_SITE"
        const val ARGS_SERVICE_EMAIL = "ARGS_SERVICE_EMAIL"
    }
}
