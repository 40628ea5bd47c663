/*
 * RecyclerView holder base that keeps the item view it was built with and returns it from
 * getContainerView. This is the same object passed to the superclass.
 */
package view.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final View view;

    public ContainerViewHolder( @NonNull View view )
    {
        super(view);
        this.view = view;
    }

    @NonNull
    public final View getContainerView()
    {
        return view;
    }

}
