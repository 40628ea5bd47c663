/*
 * Saves the locals of the view model's suspend update of the navigation panel marks across its
 * suspensions. These include the loop's iterator, position, count and mapped items, so the loop
 * can pick up where it stopped.
 */
package app.productinfo;

import app.navigation.NavigationPanelItem;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateNavigationMarksContinuation extends ContinuationImpl {

    public Object mappedItem;

    public NavigationPanelItem panelItem;

    public Collection mappedItems;

    public boolean isMarked;

    public int index;

    public int count;

    public Object result;

    public int label;

    public Object receiver;

    public Object marks;

    public Object destination;

    public Collection sourceItems;

    public Iterator iterator;

    public Object currentItem;

    public final ProductOverviewViewModel viewModel;

    public UpdateNavigationMarksContinuation(ProductOverviewViewModel productOverviewViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = productOverviewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ProductOverviewViewModel productOverviewViewModel = this.viewModel;
        // The first argument goes in as null when resuming. The method receives this object, whose
        // fields hold what was saved before suspending.
        return productOverviewViewModel.updateNavigationPanelMarks(null, this);
    }
}
