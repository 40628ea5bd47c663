package productinfo

import android.view.View
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

/**
 * Repositions the status container for each flag combination. collectLatest abandons a pass when a
 * newer state arrives, and collection pauses below STARTED.
 */
internal suspend fun ProductInfoFragment2.observeStatusFlavors() {
    productInfoViewModel.statusFlavorsState.flowWithLifecycle(lifecycle).collectLatest {

        // The index is read before any copy, so handleContentIndex receives the container's
        // original position.
        val initContentIndex = binding?.productIntoContentView?.indexOfChild(binding?.statusFlavorsContainer)
        when{
            // Unlisted text plus image goes into the warnings container.
            it.showUnlistedText && it.showUnlistedImage -> {
                binding?.unlistedContainerTitle?.visibility = View.VISIBLE
                binding?.unlistedContainerImage?.visibility = View.VISIBLE
                binding?.unlistedContainerReason?.visibility = View.GONE
                binding?.unlistedContainerWarning?.visibility = View.GONE

                // Throws if binding or either container is null. A null context ends this pass
                // before handleContentIndex.
                binding?.statusFlavorsContainer!!.copyViewTo(binding?.warningsContainer!!, context?: return@collectLatest)
            }
            // Image with no text and no warning group: the warning line replaces the title.
            !it.showUnlistedText && it.showUnlistedImage && !it.showWarningGroup -> {
                binding?.unlistedContainerTitle?.visibility = View.GONE
                binding?.unlistedContainerImage?.visibility = View.VISIBLE
                binding?.unlistedContainerReason?.visibility = View.GONE
                binding?.unlistedContainerWarning?.visibility = View.VISIBLE

                binding?.statusFlavorsContainer!!.copyViewTo(binding?.warningsContainer!!, context?: return@collectLatest)
            }
            // This combination goes into the unlisted container instead.
            it.showUnlistedText && !it.showUnlistedImage && it.showWarningGroup -> {
                binding?.unlistedContainerTitle?.visibility = View.GONE
                binding?.unlistedContainerImage?.visibility = View.VISIBLE
                binding?.unlistedContainerReason?.visibility = View.VISIBLE
                binding?.unlistedContainerWarning?.visibility = View.GONE

                binding?.statusFlavorsContainer!!.copyViewTo(binding?.unListedContainer!!, context?: return@collectLatest)
            }
            else -> Unit
        }
        // A null binding ends the pass here. A container that is not a child of the content view
        // gives -1.
        handleContentIndex(it, initContentIndex?: return@collectLatest)
    }
}
