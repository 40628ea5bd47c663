/*
 * Applies a single social sharing state to the header share button, and a missing binding or
 * header leaves the button untouched.
 */
package app.product3

import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

internal suspend fun AccessoriesFragment.SocialSharingVisibilityCollector(socialState: SocialSharingState): Unit {
     when (socialState) {
            Visible -> binding?.headerBinding?.shareButton?.makeVisible()
            Hidden -> binding?.headerBinding?.shareButton?.makeGone()
        }
}
