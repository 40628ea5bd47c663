/*
 * Shows one part image full screen. The fragment reads its product and image identifiers from its
 * arguments and asks the injected presenter to load the image. It then receives the resulting URL
 * in showImage, which draws it with Glide. The presenter is attached in onCreate and again on
 * every onResume, and detached only in onDestroy, so callbacks can arrive while no view exists;
 * the nullable binding turns those into no-ops. Tapping the close button pops the parent back
 * stack.
 */
package com.galvelio.mobile.screen.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import com.bumptech.glide.Glide
import app.ui.binding.FullPartFragmentBinding

class FullPartFragment : Fragment(), FullPartView {
    private val presenter: FullPartPresenter by inject()

    private var binding: FullPartFragmentBinding? = null
    private var productId: Int = 0
    private var productIntegrationId: String = ""
    private var partImageName: String = ""

    /**
     * Each field keeps its default (0 or empty) when its key is absent or when arguments is null.
     */
    private fun restoreArguments(arguments: Bundle?) {
        arguments?.also { bundle ->
            if (bundle.containsKey(ARG_KEY_FP_PRODUCT_ID)) {
                productId = bundle.getInt(ARG_KEY_FP_PRODUCT_ID)
            }
            if (bundle.containsKey(ARG_KEY_FP_PRODUCT_INTEGRATION_ID)) {
                productIntegrationId = bundle.getString(ARG_KEY_FP_PRODUCT_INTEGRATION_ID, "")
            }
            if (bundle.containsKey(ARG_KEY_FP_PART_IMAGE_NAME)) {
                partImageName = bundle.getString(ARG_KEY_FP_PART_IMAGE_NAME, "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreArguments(arguments)
        presenter.attachView(this)
        // Loading starts here, once per fragment instance, rather than each time the view is
        // created.
        presenter.loadImage(productId, partImageName, productIntegrationId)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = FullPartFragmentBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no destroyed views; every later access goes through
        // binding?.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAdded) {
            binding?.closeImage
                    ?.setOnClickListener { parentFragmentManager.popBackStack() }
        }
    }

    override fun showImage(urlImage: String) {
        binding?.fullImage?.apply {
            Glide.with(this)
                    .load(urlImage)
                    .into(this)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
        // binding may already be cleared when the delayed action runs
        binding?.fullImage?.postDelayed({
            binding?.fullImage?.requestLayout()
        }, 500)
    }

    companion object {
        private const val ARG_KEY_FP_PRODUCT_ID = "ARG_KEY_FP_PRODUCT_ID"
        private const val ARG_KEY_FP_PART_IMAGE_NAME = "ARG_KEY_FP_PART_IMAGE_NAME"
        private const val ARG_KEY_FP_PRODUCT_INTEGRATION_ID = "ARG_KEY_FP_PRODUCT_INTEGRATION_ID"

        /**
         * Stores the three values in arguments so they survive recreation and are read back by
         * restoreArguments.
         */
        fun newInstance(
                productId: Int,
                partImageName: String,
                productIntegrationId: String
        ): FullPartFragment {
            return FullPartFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_KEY_FP_PRODUCT_ID, productId)
                    putString(ARG_KEY_FP_PRODUCT_INTEGRATION_ID, productIntegrationId)
                    putString(ARG_KEY_FP_PART_IMAGE_NAME, partImageName)
                }
            }
        }
    }
}
