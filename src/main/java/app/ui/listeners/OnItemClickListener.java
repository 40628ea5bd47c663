package app.ui.listeners;

import android.view.View;

public interface OnItemClickListener {
    /**
     * Gets the clicked view and the item's adapter position.
     */
    void onItemClick(View view, int position);
}
