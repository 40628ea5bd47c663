/*
 * Routes a tap on a child row to GroupAdapter.onChildClick, passing the child at the holder's
 * current position and the group that owns the ChildAdapter.
 */
package expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import expandable2.ChildItem;
import expandable2.ExpandableItem;

import view.holder.ContainerViewHolder;

public final class ChildClickListener implements View.OnClickListener {
    public final ContainerViewHolder holder;
    public final ChildAdapter childAdapter;
    public final GroupAdapter groupAdapter;

    public ChildClickListener(ContainerViewHolder containerViewHolder, ChildAdapter childAdapter, GroupAdapter groupAdapter) {
        this.holder = containerViewHolder;
        this.childAdapter = childAdapter;
        this.groupAdapter = groupAdapter;
    }

    @Override
    public final void onClick(View view) {
        int adapterPosition = this.holder.getAdapterPosition();
        // NO_POSITION means the holder is no longer bound to an adapter position, for example
        // during removal, so the click is dropped rather than indexing the list with -1.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        ChildAdapter childAdapter = this.childAdapter;
        ChildItem childItem = (ChildItem) childAdapter.childList.get(adapterPosition);
        ExpandableItem expandableItem = childAdapter.group;
        this.groupAdapter.onChildClick(childItem, expandableItem);
    }
}
