package account

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvelio.mobile.utils.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The clicks of [OneMoreThingDialog]: close icon 0, cancel 1 and the backdrop 3 close it; OK 2 agrees to the terms and
 * signs the user up with the details the dialog was created with.
 */
class OneMoreThingClickHandler(private val dialog: OneMoreThingDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action != 2) {
            dialog.dismiss()
            return
        }
        val activity = dialog.activity ?: return
        dialog.progressDialog = DialogUtils.createProgressDialogSignIn(activity).also { it.show() }
        dialog.lifecycleScope.launch(Dispatchers.IO) { OneMoreThingSignUpCoroutine(dialog)() }
    }
}
