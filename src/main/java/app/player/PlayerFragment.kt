/*
 * Hosts a Compose screen showing one procedure step inside a view-binding layout. newInstance
 * packs the integration id, procedure id and step number into arguments, and onCreateView reads
 * them back by the same keys. The view model comes lazily from ViewModelLazyProvider, scoped to
 * this fragment's own store. When the view is destroyed, a result is posted to the parent so the
 * caller can react to the return.
 */
package app.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.binding.PlayerAccessoriesBinding

class PlayerFragment : Fragment() {

    /**
     * NONE skips synchronization, so this must only be read on the main thread. Passing { this }
     * as owner ties the view model to this fragment's ViewModelStore.
     */
    private val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyProvider(this, null, { this }, null, null)
    )
    private var binding: PlayerAccessoriesBinding? = null

    /**
     * The fallback covers a missing arguments bundle. getString's own default covers a missing
     * key, so the result is never null.
     */
    val productIntegrationId: String
        get() = arguments?.getString("product_integration_id", "") ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PlayerAccessoriesBinding.inflate(inflater, container, false)
        binding?.composeView?.apply {
            // The composition is released when the view tree's lifecycle is destroyed, matching
            // the binding lifetime rather than the fragment's.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AssemblyInstructionsTheme {
                    // The provider is typed as ViewModel, so a cast is needed. getInt yields 0 for
                    // an absent procedure_id or step_number.
                    ProcedureStepsScreen(
                        viewModel = viewModel as ProcedureViewModel,
                        productIntegrationId = requireArguments().getString(
                            "product_integration_id",
                            ""
                        ),
                        procedureId = requireArguments().getInt(
                            "procedure_id"
                        ),
                        stepNumber = requireArguments().getInt("step_number")
                    )
                }
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // This fires on every view teardown, including a move to the back stack, and is sent with
        // an empty bundle.
        parentFragmentManager.setFragmentResult("KEY_RETURNING_TO_INSTRUCTIONS", Bundle.EMPTY)
        super.onDestroyView()
        // Clearing the binding lets the detached view hierarchy be collected while the fragment
        // instance lives on.
        binding = null
    }

    companion object ProcedureStepFragmentFactory {

        fun newInstance(
            productIntegrationId: String,
            procedureId: Int,
            stepNumber: Int
        ): PlayerFragment = PlayerFragment().apply {
            // These keys must match exactly the ones read in productIntegrationId and
            // onCreateView.
            arguments = bundleOf(
                "product_integration_id" to productIntegrationId,
                "procedure_id" to procedureId,
                "step_number" to stepNumber
            )
        }
    }
}
