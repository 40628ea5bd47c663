package app.ui.listeners;

/** Listener type that AnimationEditText.setFocusChangeListener accepts (it stores nothing). */
public interface FocusChangeListener {
}
