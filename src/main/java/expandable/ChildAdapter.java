/*
 * Lists one group's children in the nested RecyclerView. It reads the count and items from the
 * group's child list and hands view creation, binding and clicks to the owning GroupAdapter, so
 * subclasses of that adapter define how children look and react.
 */
package expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import expandable2.ChildItem;
import expandable2.ExpandableItem;

import view.holder.ContainerViewHolder;

import java.util.List;

public final class ChildAdapter extends RecyclerView.Adapter<ContainerViewHolder> {
    public final GroupAdapter groupAdapter;
    public final ExpandableItem group;
    public final List childList;

    public ChildAdapter(GroupAdapter groupAdapter, ExpandableItem group) {
        super();
        group.getClass();
        this.groupAdapter = groupAdapter;
        this.group = group;
        this.childList = group.getChildList();
    }

    @Override
    public final int getItemCount() {
        return this.childList.size();
    }

    @Override
    public final void onBindViewHolder(ContainerViewHolder containerViewHolder, int position) {
        containerViewHolder.getClass();
        ChildItem childItem = (ChildItem) this.childList.get(position);
        this.groupAdapter.onBindChildViewHolder(containerViewHolder, childItem, position);
    }

    @Override
    public final ContainerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        viewGroup.getClass();
        GroupAdapter groupAdapter = this.groupAdapter;
        ContainerViewHolder onCreateChildViewHolder = groupAdapter.onCreateChildViewHolder(viewGroup);
        // The click listener is set once per created holder rather than on each bind. It reads the
        // holder's position when clicked, so recycled holders still report the right child.
        onCreateChildViewHolder.getContainerView().setOnClickListener(new ChildClickListener(onCreateChildViewHolder, this, groupAdapter));
        return onCreateChildViewHolder;
    }
}
