/*
 * Builds a WebViewDialogFragment and sets its header, url and screenName from the arguments.
 */
package account

open class EmailFragmentFactory {
    fun create(header: String, url: String, screenName: String) = WebViewDialogFragment().apply {
        this.header = header
        this.url = url
        this.screenName = screenName
    }
}
