/*
 * Reuses the shared welcome screen on tablets, pointing its video at the raw appv2 resource
 * through an android.resource URI.
 */
package com.galvelio.mobile.activities.tablet

import android.net.Uri
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.WelcomeScreenActivity

class WelcomeScreenActivityTablet : WelcomeScreenActivity() {

    override fun getVideoURI(): Uri = Uri.parse("android.resource://" + packageName + "/" + R.raw.appv2)
}
