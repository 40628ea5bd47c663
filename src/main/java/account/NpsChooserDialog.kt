/*
 * Non-cancelable dialog that lets the user pick one of two answers and hands the outcome to its
 * parent as a fragment result. It reads product, integration and procedure ids from its arguments,
 * attaches itself to a FinishModalPresenter resolved from Koin, and reports the modal's opening
 * before any view exists. It asks the presenter to set up the close button and subtitle, and its
 * view methods apply those changes to the binding.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.ui.binding.DialogNpsChooserBinding
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

class NpsChooserDialog :
    AppCompatDialogFragment(),
    CloseableScreenView {

    /**
     * Set in onCreateView and cleared in onDestroyView, and every use goes through a safe call, so
     * calls made while no view exists do nothing.
     */
    private var binding: DialogNpsChooserBinding? = null

    val presenter: FinishModalPresenter by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NpsPresenterLazyProvider(this, null, null)
    )

    @JvmField
    var productId: Int = 0
    @JvmField
    var integrationId: String = ""
    @JvmField
    var procedureId: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, and the only dismiss in this
        // class is in closeScreenWithResult.
        setCancelable(false)
        arguments?.let {
            // Missing arguments fall back to 0 and an empty string.
            productId = it.getInt(NCD_PRODUCT_ID, 0)
            integrationId = it.getString(NCD_PRODUCT_INTEGRATION_ID, "")
            procedureId = it.getInt(NCD_PROCEDURE_ID, 0)
        }

        // Attached here and again on each onResume, and detached only in onDestroy, so the
        // presenter keeps its view after the binding is cleared in onDestroyView.
        presenter.attachView(this)
        presenter.trackFinishModalOpen(
            productId,
            procedureId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogNpsChooserBinding.inflate(inflater,container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.initCloseButton()
        binding?.apply {
            // Index 0 goes to the negative button and index 1 to the positive one.
            btNegative.setOnClickListener(DialogButtonClickListener(this@NpsChooserDialog, 0))
            btPositive.setOnClickListener(DialogButtonClickListener(this@NpsChooserDialog, 1))
        }
        presenter.initSubTitle(getString(R.string.dialog_nps_chooser_subtitle))
    }

    override fun showCloseButton() {
        binding?.apply {
            ivCloseNpsChooser.makeVisible()
            // The close icon acts as the negative button, reporting the same choice as
            // onNegativeClick.
            ivCloseNpsChooser.setOnClickListener { btNegative.performClick() }
        }
    }

    override fun hideCloseButton() {
        binding?.ivCloseNpsChooser?.apply { makeGone() }
    }

    override fun closeScreenWithResult(result: Bundle) {
        // Delivered to any listener on the parent fragment manager that is registered for
        // NPS_CHOOSER_REQUEST_KEY, after which the dialog closes.
        parentFragmentManager.setFragmentResult(NPS_CHOOSER_REQUEST_KEY, result)
        dismiss()
    }

    override fun updateSubTitleText(text: String) {
        binding?.subTitleNpsChooser?.text = text
    }

    companion object {
        const val NPS_CHOOSER_REQUEST_KEY = "NPS_CHOOSER_REQUEST_KEY"
        const val NCD_PRODUCT_ID = "NCD_PRODUCT_ID"
        const val NCD_PRODUCT_INTEGRATION_ID = "NCD_PRODUCT_INTEGRATION_ID"
        const val NCD_PROCEDURE_ID = "NCD_PROCEDURE_ID"
    }
}
