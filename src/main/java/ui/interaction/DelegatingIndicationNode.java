package ui.interaction;

import node.DelegatableNode;
import node.DelegatingNode;

/**
 * Delegates to a single node that can be swapped with {@link #update}.
 */
public final class DelegatingIndicationNode extends DelegatingNode {
    /**
     * The old delegate is removed before the new one attaches, so only one is active; passing the
     * current node removes and re-adds it.
     */
    public final void update(DelegatableNode delegate) {
        undelegate(this.delegate);
        this.delegate = delegate;
        delegate(delegate);
    }

    public DelegatableNode delegate;

    public DelegatingIndicationNode(DelegatableNode initialDelegate) {
        this.delegate = initialDelegate;
        delegate(initialDelegate);
    }
}
