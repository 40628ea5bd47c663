package expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.MultiClickListener;

import com.galvelio.mobile.utils.ExtensionsKt;

import expandable2.ChildItem;
import expandable2.ExpandableItem;

import view.holder.ContainerViewHolder;
import view.holder.ItemViewHolder;

import java.util.List;

/**
 * Outer list of expandable groups. Each bound group row gets a new ChildAdapter over that group's
 * children, and subclasses supply views and click handling.
 */
public abstract class GroupAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public RecyclerView groupsRecyclerView;
    public List items;
    public boolean enabled;

    public GroupAdapter(List<ExpandableItem> items) {
        super();
        items.getClass();
        this.items = items;
        this.enabled = true;
    }

    public abstract void onBindChildViewHolder(ContainerViewHolder containerViewHolder, ChildItem childItem, int i);

    public abstract void onBindGroupViewHolder(ItemViewHolder itemViewHolder, ExpandableItem expandableItem);

    public abstract void onChildClick(ChildItem childItem, ExpandableItem expandableItem);

    public abstract ContainerViewHolder onCreateChildViewHolder(ViewGroup viewGroup);

    public abstract ItemViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int i);

    public abstract void onGroupClick(ItemViewHolder itemViewHolder, ExpandableItem expandableItem);

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final RecyclerView getGroupsRecyclerView() {
        return this.groupsRecyclerView;
    }

    public int getItemCount() {
        return this.items.size();
    }

    public final List<ExpandableItem> getItemList() {
        return this.items;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.getClass();
        // The reference is held only while attached and cleared again on detach.
        this.groupsRecyclerView = recyclerView;
    }

    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        itemViewHolder.getClass();
        ExpandableItem expandableItem = (ExpandableItem) this.items.get(i);
        // A new child adapter on every bind, so a recycled group row never keeps the previous
        // group's children.
        ChildAdapter childAdapter = new ChildAdapter(this, expandableItem);
        RecyclerView childrenRecyclerView = itemViewHolder.getChildrenRecyclerView();
        if (childrenRecyclerView != null) {
            childrenRecyclerView.setAdapter(childAdapter);
        }
        // Visibility is set on every bind because holders are reused, and a row shown expanded for
        // one group could otherwise stay open for another.
        if (expandableItem.isExpanded()) {
            if (childrenRecyclerView != null) {
                ExtensionsKt.makeVisible(childrenRecyclerView);
            }
        } else if (childrenRecyclerView != null) {
            ExtensionsKt.makeGone(childrenRecyclerView);
        }
        onBindGroupViewHolder(itemViewHolder, expandableItem);
    }

    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        ItemViewHolder onCreateGroupViewHolder = onCreateGroupViewHolder(viewGroup, i);
        RecyclerView childrenRecyclerView = onCreateGroupViewHolder.getChildrenRecyclerView();
        if (childrenRecyclerView != null) {
            // The layout manager is set once per holder at creation. Child adapters swapped in on
            // later binds reuse it.
            childrenRecyclerView.setLayoutManager(new LinearLayoutManager(childrenRecyclerView.getContext()));
        }
        // Only the clickable part of the group view gets the listener, not the whole row.
        onCreateGroupViewHolder.getClickablePartOfView().setOnClickListener(new MultiClickListener(20, onCreateGroupViewHolder, this));
        return onCreateGroupViewHolder;
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.getClass();
        this.groupsRecyclerView = null;
    }

    public final void removeFirstGroup() {
        if (!this.items.isEmpty()) {
            // Removal is notified at index 0 so only the first row is animated out.
            this.items.remove(0);
            notifyItemRemoved(0);
        }
    }

    public final void removeGroup(ExpandableItem group) {
        group.getClass();
        // indexOf gives -1 when the group is absent, and then nothing is removed.
        int indexOf = this.items.indexOf(group);
        if (indexOf < 0 || indexOf > getItemCount()) {
            return;
        }
        this.items.remove(group);
        notifyItemRemoved(indexOf);
    }

    public final void removeLastGroup() {
        // This can be -1 on an empty list, but it is used only after the empty check.
        int size = this.items.size() - 1;
        if (!this.items.isEmpty()) {
            this.items.remove(size);
            notifyItemRemoved(size);
        }
    }

    public void setData(List<ExpandableItem> items) {
        items.getClass();
        this.items = items;
        // Full refresh, because the new list has no known relation to the old one.
        notifyDataSetChanged();
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }
}
