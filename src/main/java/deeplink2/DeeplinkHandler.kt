/*
 * Routes an in-app link string to an action chosen by its URI scheme, which is compared after
 * lowercasing against scheme strings from resources. Web links open in a Custom Tab, and tel links
 * open the dialer. The model-id, step and procedure schemes are parsed into typed arguments and
 * passed to the optional ProcedureListener. Malformed or unknown links are logged as errors and
 * reported through onWrongLinkClick, partly via reportWrongLink. The object keeps no state between
 * calls.
 */
package deeplink2

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.crashreport.getBiltLogger
import app.ui.listeners.ProcedureListener
import com.galvelio.mobile.R
import java.util.Locale
import org.koin.core.component.KoinComponent

object DeeplinkHandler : KoinComponent {

    fun handleInsideDeeplink(link: String, context: Context, listener: ProcedureListener?) {
        val cleanLink = if (link.isNotEmpty()) {
            link.replace(Regex("'"), "").replace(Regex("\u201d"), "").replace(Regex("\""), "")
        } else link
        val uri = Uri.parse(cleanLink)

        // Lowercasing makes HTTPS and https compare alike; a null scheme matches no branch.
        val scheme: String? = uri.scheme?.lowercase(Locale.getDefault())

        when (scheme) {
            // Web links only open a Custom Tab with the header color, a back-arrow close icon and
            // the page title; the listener is not told.
            context.getString(R.string.scheme_http), context.getString(R.string.scheme_https) -> {
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.color_sp_header))
                    .setCloseButtonIcon(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.ic_arrow_back_gray
                        )
                    )
                    .setShowTitle(true)
                    .build()
                customTabsIntent.launchUrl(context, uri)
            }

            // The host is the model id, and procedureId and step must both be present and numeric.
            // For example, a link with host M1 and query procedureId=5&step=2&openAs=x calls
            // onProductClick("M1", 5, 2, false, "overlay", false).
            context.getString(R.string.scheme_modelId) -> {
                val modelId = uri.host
                val procedureId = uri.getQueryParameter("procedureId")
                val step = uri.getQueryParameter("step")
                // Any value other than false or 0, ignoring case, counts as true, and an absent
                // one gives false.
                val skipAssessmentStep = uri.getBooleanQueryParameter("acceptWD", false)
                var openAs = uri.getQueryParameter("openAs")
                // Anything other than a known mode falls back to the overlay
                if (openAs == null || (openAs != "overlay" && openAs != "separate")) {
                    openAs = "overlay"
                }
                // Only the exact lowercase "true" sets restart; "TRUE" or "1" leave it false.
                val restart = "true" == uri.getQueryParameter("sever")

                // Checks run in order, so a link missing both parameters reports only procedureId.
                // A non-numeric value gets the same "could not be found" message as a missing one.
                if (modelId == null) {
                    reportWrongLink(listener, uri)
                } else {
                    if (procedureId == null) {
                        reportWrongLink(listener, uri, "procedureId")
                    } else if (step == null) {
                        reportWrongLink(listener, uri, "step")
                    } else if (procedureId.toIntOrNull() == null) {
                        reportWrongLink(listener, uri, "procedureId")
                    } else if (step.toIntOrNull() == null) {
                        reportWrongLink(listener, uri, "step")
                    } else {
                        // procedureId and step were checked as numbers above, so toInt does not throw.
                        listener?.onProductClick(
                            modelId,
                            procedureId.toInt(),
                            step.toInt(),
                            skipAssessmentStep,
                            openAs,
                            restart,
                        )
                    }
                }
            }

            // NEW_TASK lets startActivity work when context is not an Activity.
            context.getString(R.string.scheme_tel) -> {
                val callIntent = Intent(Intent.ACTION_DIAL).apply {
                    data = uri
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                // resolveActivity is null when no installed app handles ACTION_DIAL, so a toast is
                // shown instead of starting an activity that cannot be found.
                if (callIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(callIntent)
                } else {
                    Toast.makeText(
                        context,
                        R.string.common_error_no_call_software_found,
                        Toast.LENGTH_SHORT,
                    ).show()

                }
            }

            // The host is passed on unvalidated as a string id; a link without a host is ignored
            // and not reported.
            context.getString(R.string.scheme_step) -> {
                uri.host?.let { stepId ->
                    listener?.onStepClick(stepId)
                }
            }

            // Without a listener or a non-empty host the link is ignored silently. With host 12,
            // no step gives onProcedureClick(12, null) and step=x reports a wrong link.
            context.getString(R.string.scheme_procedure) -> {
                if (listener != null) {
                    uri.host?.let { procedureId ->
                        if (procedureId.isNotEmpty()) {
                            val procedureIdInt = procedureId.toIntOrNull()
                            val stepParam = uri.getQueryParameter("step")
                            val stepNumber = stepParam?.toIntOrNull()
                            if (procedureIdInt == null || (stepParam != null && stepNumber == null)) {
                                reportWrongLink(listener, uri)
                            } else {
                                getBiltLogger()
                                    .d("Procedure link - procedureId: $procedureIdInt stepNumber: $stepNumber")
                                listener.onProcedureClick(procedureIdInt, stepNumber)
                            }
                        }
                    }
                }
            }

            else -> {
                // The message carries the scheme as written, before lowercasing.
                val error = "Provided link has unknown scheme: ${uri.scheme}"
                getBiltLogger().e(IllegalArgumentException(error))
                listener?.onWrongLinkClick(error)
            }
        }
    }

    /** Without [parameterName] the whole link is reported as wrong. */
    private fun reportWrongLink(listener: ProcedureListener?, uri: Uri?, parameterName: String? = null) {
        // The log always holds the full URI, while the listener message names only the parameter
        // when one is given.
        val error = "Provided link is wrong : $uri!"
        getBiltLogger().e(IllegalArgumentException(error))
        listener?.onWrongLinkClick(
            if (parameterName == null) "Error in link: $uri." else "Error in link: parameter $parameterName could not be found."
        )
    }
}
