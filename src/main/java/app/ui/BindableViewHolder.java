package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * BindableViewHolder
 * Abstract class for ViewHolders that bindable with data object
 */
public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * itemView must be non-null, because RecyclerView.ViewHolder rejects a null view.
     */
    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * @param item object that corresponds this ViewHolder
     */
    public abstract void bindData(T item);
}
