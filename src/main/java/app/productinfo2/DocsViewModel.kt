package app.productinfo2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support3.ProductRepository
import brands.AppSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Builds the support details screen state once, when the view model is created, from the support
 * question's texts ([repository] is the question; [settings] reads its string resources).
 */
class DocsViewModel(
    internal val repository: ProductRepository,
    internal val settings: AppSession,
) : ViewModel() {

    internal val mutableState = MutableStateFlow(BiltSupportDetailsState())
    val state: StateFlow<BiltSupportDetailsState> = mutableState.asStateFlow()

    init {
        // The page's body and its description with the `{tag}` icons are read once, from the
        // type's string resources.
        viewModelScope.launch {
            DescriptionParser(this@DocsViewModel).parse()
        }
    }

    // Widens each horizontal tab to three tabs
    internal fun replaceHorizontalTab(text: String): String = text.replace("\t", "\t\t\t")

    companion object
}
