package expandable2;

/** A child row of an {@link ExpandableItem}; rows compare by value (equals and hashCode). */
public interface ChildItem {
}
