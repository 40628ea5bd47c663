/*
 * Base adapter for a list of expandable groups whose children render in a nested RecyclerView
 * inside each group holder. Each bind builds a fresh ChildAdapter and shows or hides the nested
 * list by the group's expanded flag. Tapping a group's clickable part toggles it and rebinds that
 * row. Subclasses supply holders, binding and click handling, while the removal methods and
 * setData keep the RecyclerView notified of list changes.
 */
package expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvelio.mobile.utils.ExtensionsKt;

import expandable2.ChildItem;
import expandable2.ExpandableItem;

import view.holder.ContainerViewHolder;
import view.holder.ItemViewHolder;

import java.util.List;

@SuppressWarnings("unchecked")
public abstract class GroupAdapter<G extends ExpandableItem, C extends ChildItem, GVH extends ItemViewHolder, CVH extends ContainerViewHolder>
        extends RecyclerView.Adapter<GVH> {
    /**
     * Set while attached to a RecyclerView and cleared on detach, so it is null before attachment
     * and after removal.
     */
    public RecyclerView groupsRecyclerView;
    public List items;
    /**
     * Gates only group expand toggling; child clicks are forwarded whatever its value.
     */
    public boolean enabled;

    public GroupAdapter(List<G> items) {
        super();
        items.getClass();
        this.items = items;
        this.enabled = true;
    }

    public abstract void onBindChildViewHolder(CVH containerViewHolder, C childItem, int position);

    public abstract void onBindGroupViewHolder(GVH itemViewHolder, G expandableItem);

    public abstract void onChildClick(C childItem, G expandableItem);

    public abstract CVH onCreateChildViewHolder(ViewGroup viewGroup);

    public abstract GVH onCreateGroupViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onGroupClick(GVH itemViewHolder, G expandableItem);

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final RecyclerView getGroupsRecyclerView() {
        return this.groupsRecyclerView;
    }

    public int getItemCount() {
        return this.items.size();
    }

    public final List<G> getItemList() {
        return this.items;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.getClass();
        this.groupsRecyclerView = recyclerView;
    }

    public void onBindViewHolder(GVH itemViewHolder, int position) {
        itemViewHolder.getClass();
        G expandableItem = (G) this.items.get(position);
        // A new ChildAdapter per bind makes the nested list show this group's current children,
        // even when a recycled holder was last showing another group.
        ChildAdapter childAdapter = new ChildAdapter(this, expandableItem);
        RecyclerView childrenRecyclerView = itemViewHolder.getChildrenRecyclerView();
        if (childrenRecyclerView != null) {
            childrenRecyclerView.setAdapter(childAdapter);
        }
        // Visibility is set on both branches because holders are recycled. A nested list left gone
        // by a collapsed group would otherwise stay hidden.
        if (expandableItem.isExpanded()) {
            if (childrenRecyclerView != null) {
                ExtensionsKt.makeVisible(childrenRecyclerView);
            }
        } else if (childrenRecyclerView != null) {
            ExtensionsKt.makeGone(childrenRecyclerView);
        }
        onBindGroupViewHolder(itemViewHolder, expandableItem);
    }

    public GVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        viewGroup.getClass();
        GVH onCreateGroupViewHolder = onCreateGroupViewHolder(viewGroup, viewType);
        RecyclerView childrenRecyclerView = onCreateGroupViewHolder.getChildrenRecyclerView();
        if (childrenRecyclerView != null) {
            // The layout manager is attached once per holder at creation, and later binds only
            // swap the adapter.
            childrenRecyclerView.setLayoutManager(new LinearLayoutManager(childrenRecyclerView.getContext()));
        }
        onCreateGroupViewHolder.getClickablePartOfView().setOnClickListener(view -> {
            int index = onCreateGroupViewHolder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            G item = (G) this.items.get(index);
            // Only expandable items toggle, and only while the adapter is enabled; the state changes
            // before the redraw and the group callback, so both see the new state.
            if (item.getState() == ExpandableState.EXPANDABLE && this.enabled) {
                item.toggleExpandedState();
                notifyItemChanged(index);
                onGroupClick(onCreateGroupViewHolder, item);
            }
        });
        return onCreateGroupViewHolder;
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.getClass();
        this.groupsRecyclerView = null;
    }

    public final void removeFirstGroup() {
        if (!this.items.isEmpty()) {
            this.items.remove(0);
            notifyItemRemoved(0);
        }
    }

    public final void removeGroup(G group) {
        group.getClass();
        int indexOf = this.items.indexOf(group);
        // A group not in the list gives index -1 and is ignored, leaving the list and
        // notifications untouched.
        if (indexOf < 0 || indexOf > getItemCount()) {
            return;
        }
        this.items.remove(group);
        notifyItemRemoved(indexOf);
    }

    public final void removeLastGroup() {
        // On an empty list this is -1, but the emptiness check below keeps it from being used.
        int size = this.items.size() - 1;
        if (!this.items.isEmpty()) {
            this.items.remove(size);
            notifyItemRemoved(size);
        }
    }

    /**
     * Replaces the list reference outright and refreshes every row, since no per-item diff is
     * computed.
     */
    public void setData(List<G> items) {
        items.getClass();
        this.items = items;
        notifyDataSetChanged();
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
