/*
 * RecyclerView holder base that keeps its item view, offers it as the default clickable area, and
 * requires subclasses to return a nested RecyclerView.
 */
package view.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final View view;

    public ItemViewHolder( @NonNull View view ) {
        super(view);
        this.view = view;
    }

    /**
     * Not final, so subclasses may return a smaller view to limit the area that reacts to clicks.
     */
    @NonNull
    public View getClickablePartOfView()
    {
        return view;
    }

    @NonNull
    public final View getContainerView()
    {
        return view;
    }

    @NonNull
    public abstract RecyclerView getChildrenRecyclerView();

}
