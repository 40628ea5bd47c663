package app.ui.listeners;

/**
 * A tap on a language row: the row's view and its adapter position (LanguageAdapter hands it to each LanguageViewHolder).
 */
public interface LanguageSelectionListener extends OnItemClickListener {
}
