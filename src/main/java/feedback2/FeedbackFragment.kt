package feedback2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.theme.BILTTheme
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The feedback form as a page of its own (the support details page's "Contact us"). Sent or
 * closed, it leaves and tells "FeedbackBiltSupportFragment" listeners that the form closed.
 */
class FeedbackFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The page goes over the support page: it has the screen's background of its own.
            setBackgroundResource(com.galvelio.mobile.R.color.colorBackground)
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BILTTheme(false) {
                    FeedbackPaneKt.FeedbackPane(
                        viewModel = koinViewModel(parameters = { parametersOf(FeedbackTheme.DEFAULT.name) }),
                        onFeedbackSubmitted = FragmentAction(this@FeedbackFragment, 1)::invoke,
                        onDismiss = FragmentAction(this@FeedbackFragment, 1)::invoke,
                    )
                }
            }
        }

    override fun onDetach() {
        setFragmentResult("FeedbackBiltSupportFragment", bundleOf("FEEDBACK_CLOSED_KEY" to true))
        super.onDetach()
    }

    companion object factory : FeedbackFragmentFactory()
}

/** Makes the feedback page. */
open class FeedbackFragmentFactory {
    fun newInstance() = FeedbackFragment()
}
