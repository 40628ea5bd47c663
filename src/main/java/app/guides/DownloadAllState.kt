/*
 * Instance accessors over two static flags on RelatedProductsFragment, so every instance reads and
 * writes the same shared state, plus a factory that builds the fragment with its integrationId
 * argument.
 */
package app.guides

import androidx.core.os.bundleOf

class DownloadAllState {
    fun isCanceling(): Boolean = RelatedProductsFragment.isCancelingDownloads

    fun isDownloadAll(): Boolean = RelatedProductsFragment.isPartiallyDownloaded

    fun setCanceling(value: Boolean) {
        RelatedProductsFragment.isCancelingDownloads = value
    }

    fun setDownloadAll(value: Boolean) {
        RelatedProductsFragment.isPartiallyDownloaded = value
    }

    fun newInstance(integrationId: String): RelatedProductsFragment = RelatedProductsFragment().apply {
        arguments = bundleOf("integrationId" to integrationId)
    }
}
