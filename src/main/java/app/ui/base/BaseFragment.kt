/*
 * Base for fragments that inflate a fixed layout, set up their views once, and redraw from the
 * view model's uiState. onCreateView inflates layoutId without attaching it to the container and
 * passes it to initView. onViewCreated then observes uiState under the view lifecycle, so render
 * runs only while the view exists.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment<S : ViewState, VM : BaseViewModel> : Fragment() {

    abstract val layoutId: Int
    abstract val viewModel: VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutId, container, false)
        initView(view)
        return view
    }

    abstract fun initView(view: View)

    abstract fun render(state: S)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // S is erased at runtime, so this cast checks nothing, and a state of the wrong type fails
        // later inside render.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            @Suppress("UNCHECKED_CAST")
            render(state as S)
        }
    }

    @Deprecated("")
    open fun closeCurrentFragment() {
        // parentFragmentManager is only available while the fragment is added, so the back-stack
        // pop is skipped otherwise.
        if (this.isAdded) {
            parentFragmentManager.popBackStack()
        }
    }
}
