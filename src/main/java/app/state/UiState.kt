package app.state

/** Marker for the screen states that BaseStateViewModel holds. */
interface UiState
