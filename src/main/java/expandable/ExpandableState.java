package expandable;

/** Whether a group row can open to show its children. */
public enum ExpandableState {
    EXPANDABLE,
    NON_EXPANDABLE
}
