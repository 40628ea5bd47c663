/*
 * Shows a product's terms-of-use documents one at a time as PDFs and lets the user accept each
 * one. onCreateView binds the views. onViewCreated observes the view model's list and UI state,
 * wires both buttons, and then asks the view model to fetch terms for the product id held in the
 * arguments. Each list update displays the first unaccepted entry and keeps it in
 * currentTermsOfUse, which the agree button hands back to the view model. A Completed state pops
 * this fragment and sends RESULT_OK to the target fragment.
 */
package ui.terms

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.crashreport.BiltLoggers
import app.ui.termsofuse.TermsOfUseUiState
import app.ui.termsofuse.TermsOfUseViewModel
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import termsofuse.TermsOfUseEntity

class TermsOfUseFragment : Fragment() {
    lateinit var pdfView: PDFView
    lateinit var agreeButton: Button
    lateinit var progressBar: ProgressBar
    lateinit var termsOfUseHeader: TextView
    lateinit var counter: TextView
    lateinit var ivClose: ImageView
    /**
     * Assigned only in the list observer, so it must be set before the agree button's click
     * listener reads it.
     */
    lateinit var currentTermsOfUse: TermsOfUseEntity
    private val viewModel: TermsOfUseViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ters_of_use, container, false)
        pdfView = view.findViewById(R.id.pdfView)
        agreeButton = view.findViewById(R.id.agreeButton)
        progressBar = view.findViewById(R.id.progressBar)
        termsOfUseHeader = view.findViewById(R.id.termsOfUseHeader)
        counter = view.findViewById(R.id.counter)
        ivClose = view.findViewById(R.id.ivClose)
        return view
    }

    override fun onViewCreated(viewFragment: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewFragment, savedInstanceState)
        // Shows the first terms of use that has not been accepted yet
        viewModel.termsOfUseList.observe(viewLifecycleOwner) {
            // On an empty or fully accepted list, the earlier term, header and button state stay
            // as they were.
            if (it.isEmpty() || it.all { term -> term.isAccepted }) return@observe
            makeVisible(agreeButton)
            // Picks the first entry in list order whose isAccepted is false.
            val termsOfUse = it.firstOrNull { term -> !term.isAccepted } ?: return@observe
            currentTermsOfUse = termsOfUse
            val pdfFile = File(termsOfUse.fileDir)
            // When the file is missing, no PDF loads and neither render callback runs, so the
            // progress bar is not hidden here.
            if (pdfFile.exists()) {
                pdfView.fromFile(pdfFile)
                    .pageFitPolicy(FitPolicy.WIDTH)
                    .onRender(onPDFRenderListener)
                    .onError(onPDFRenderListener)
                    .load()
            }
            // indexOf finds the chosen element itself and gives a 1-based position. For example,
            // if the first of three terms is accepted, the second is shown and the counter reads
            // "2 of 3".
            val index = it.indexOf(currentTermsOfUse) + 1
            val size = it.size
            // The counter is hidden when only one term exists, though its text is still set.
            if (size > 1) {
                makeVisible(counter)
            } else makeGone(counter)
            counter.text = "$index of $size" //todo can be localized
            termsOfUseHeader.text = currentTermsOfUse.termsOfUseDisplayName
        }

        viewModel.termsOfUseState.observe(viewLifecycleOwner) {
            when (it) {
                is TermsOfUseUiState.LoadingState -> {
                    if (it.isLoading) {
                        makeVisible(progressBar)
                    } else {
                        makeGone(progressBar)
                    }
                }
                is TermsOfUseUiState.Error -> {
                    makeGone(progressBar)
                    val errorMessage = it.message ?: getString(R.string.common_oops_message)
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                    makeGone(progressBar)
                }
                is TermsOfUseUiState.NoConnection -> {
                    makeGone(progressBar)
                    DialogUtils.createNoConnectionDialog(requireContext()).show(parentFragmentManager, null)
                }
                is TermsOfUseUiState.Completed -> {
                    makeGone(progressBar)
                    // popBackStack needs the fragment to be attached, because
                    // parentFragmentManager throws otherwise.
                    if (isAdded) {
                        parentFragmentManager.popBackStack()
                    }
                    // Passes the activity's intent as the result data to the fragment that set
                    // itself as the target.
                    if (targetFragment != null && activity != null) {
                        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, activity?.intent)
                    }
                }
            }
        }
        agreeButton.setOnClickListener {
            viewModel.acceptTermsOfUse(currentTermsOfUse)
        }
        ivClose.setOnClickListener {
            if (isAdded) {
                parentFragmentManager.popBackStack()
            }
        }
        // A missing argument or bundle falls back to product id 0.
        viewModel.fetchTermsOfUse(arguments?.getInt(PRODUCT_ID, 0) ?: 0)
    }

    /**
     * One object handles both the first-render and error callbacks of the PDF load, and each
     * callback hides the progress bar.
     */
    private val onPDFRenderListener = object : OnRenderListener, OnErrorListener {
        override fun onInitiallyRendered(nbPages: Int) {
            makeGone(progressBar)
        }

        override fun onError(t: Throwable) {
            // Logs the failure before showing its message, or a generic message when the throwable
            // has none.
            BiltLoggers.getBiltLogger().e(t)
            val errorMessage = t.message ?: getString(R.string.common_oops_message)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            makeGone(progressBar)
        }
    }

    companion object {
        private const val PRODUCT_ID = "PRODUCT_ID"

        /**
         * Puts productId into the arguments bundle, which onViewCreated reads when it starts the
         * fetch.
         */
        fun newInstance(productId: Int): TermsOfUseFragment {
            return TermsOfUseFragment().apply {
                arguments = bundleOf(PRODUCT_ID to productId)
            }
        }
    }
}
