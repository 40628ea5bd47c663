/*
 * Hosts the access-token screen. onCreateView inflates the binding and wires the back arrow, and
 * onViewCreated sets up the header and creates an AccessKeysScreen from the activity and binding
 * to drive adding tokens and the token list. With a tokenid argument the presenter runs the
 * add-token action for that id, and onResume then skips the database reload; otherwise each resume
 * reloads the tokens. Each detach posts an empty result under the TokensFragment key.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.ui.binding.TokensFragmentBinding
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import screen.AccessKeysScreen

class TokensFragment : Fragment() {

    companion object {
        fun newInstance(tokenid: String): TokensFragment = TokenFragmentFactory().newInstance(tokenid)

        fun newInstance(): TokensFragment = TokenFragmentFactory().newInstance()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; it is nulled so the fragment keeps no
     * views after they are destroyed.
     */
    private var binding: TokensFragmentBinding? = null

    /**
     * Rebuilt on every onViewCreated and kept across destroyed views until onDestroy clears it.
     */
    private var presenter: AccessKeysScreen? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TokensFragmentBinding.inflate(inflater, container, false)
        binding?.header?.menuButton?.ivBackHeader?.setOnClickListener {
            // The keyboard is hidden before navigating away; with nothing to pop, back goes to the activity.
            presenter?.hideKeyboard()
            // For example, with two fragments in the parent manager the top one is popped; with
            // only this one the activity handles back.
            if (parentFragmentManager.fragments.size > 1) parentFragmentManager.popBackStack() else activity?.onBackPressed()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clear runs once, when the fragment itself is destroyed, not each time its view is
        // destroyed.
        presenter?.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // This is sent on every detach, so a listener on the TokensFragment key is called whenever
        // this fragment detaches.
        setFragmentResult("TokensFragment", Bundle())
    }

    override fun onResume() {
        super.onResume()
        // Before onViewCreated has made a presenter, nothing runs; afterwards trackScreen runs on
        // every resume.
        presenter?.let { screen ->
            screen.trackScreen()
            arguments?.let {
                // With a tokenid argument only trackScreen runs and the reload is skipped.
                if (it.containsKey("tokenid")) {
                    return@onResume
                }
            }
            screen.loadTokensFromDB(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.header?.let { header ->
                header.menuButton.let { hb ->
                    header.title.text = getString(R.string.screen_tokens_title)
                    // The menu button is replaced by the back arrow whose listener was set in
                    // onCreateView.
                    hb.menuButton.makeGone()
                    hb.ivBackHeader.makeVisible()
                }
            }
        }
        activity?.let { activity ->
            binding?.let { binding ->
                presenter?.clear()
                // A presenter from an earlier view of this fragment is cleared just above, before
                // this one replaces it.
                presenter = AccessKeysScreen(activity, binding).also { presenter ->
                    presenter.initAddToken()
                    presenter.initTokenList()
                    arguments?.let {
                        if (it.containsKey("tokenid")) {
                            // If the tokenid entry holds null, the empty default is passed.
                            presenter.runAddTokenAction(arguments?.getString("tokenid", "") ?: "")
                        }
                    }
                }
            }
        }
    }
}
