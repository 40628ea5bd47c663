/*
 * Shows a list of language entries as item_language rows and passes the same selection listener to
 * every holder it creates. Row count and binding read the list directly, so the list must not
 * change without the adapter being notified.
 */
package app.injection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvelio.mobile.R;

import app.ui.LanguageItem;
import app.ui.LanguageViewHolder;
import app.ui.listeners.LanguageSelectionListener;

import java.util.List;
import java.util.Objects;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {

    public final List<LanguageItem> languages;
    public final LanguageSelectionListener selectionListener;

    public LanguageAdapter(List<LanguageItem> languages, LanguageSelectionListener selectionListener) {
        this.languages = languages;
        this.selectionListener = selectionListener;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language, parent, false);
        // requireNonNull throws a NullPointerException if inflation gives null, so a null view
        // never reaches the holder.
        return new LanguageViewHolder(Objects.requireNonNull(itemView), selectionListener);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        // The position is used as a list index with no wrapping or guard, so it must be below
        // languages.size().
        LanguageItem language = this.languages.get(position);
        holder.bindData(language);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
