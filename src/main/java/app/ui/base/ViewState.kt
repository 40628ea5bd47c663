package app.ui.base

/** What a BaseFragment renders; each screen's state classes implement it. */
interface ViewState

/** The name the related-products screen's states use for [ViewState]. */
typealias BaseUiState = ViewState
