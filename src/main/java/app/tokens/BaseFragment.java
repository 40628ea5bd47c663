package app.tokens;

import expandable2.ExpandableItem;

/**
 * Adds nothing to ExpandableItem; only gives subclasses a common type.
 */
public abstract class BaseFragment extends ExpandableItem {

    public BaseFragment() {
    }

}
