/*
 * Creates a FingerprintLoginDialog and attaches an empty arguments Bundle before returning it.
 */
package account

import android.os.Bundle

class EmailFragmentFactoryHelper {

    fun newInstance(): FingerprintLoginDialog {
        val args = Bundle()

        val fragment = FingerprintLoginDialog()


        fragment.setArguments(args)
        return fragment
    }
}
