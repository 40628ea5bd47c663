/*
 * Coroutine body that pushes the receipt and review flags into the overview card list currently
 * held by the product overview view model. It walks the list once, setting hasReceipt on receipt
 * cards and hasReviewed on review cards. The card objects are changed in place, and no new list is
 * set on the LiveData.
 */
package app.productinfo;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ApplyOverviewFlagsLambda extends SuspendLambda implements Function2 {

    public final ProductOverviewViewModel viewModel;

    public final boolean hasReceipt;

    public final boolean hasReviewed;

    public ApplyOverviewFlagsLambda(ProductOverviewViewModel productOverviewViewModel, boolean z, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = productOverviewViewModel;
        this.hasReceipt = z;
        this.hasReviewed = z2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation continuation) {
        return new ApplyOverviewFlagsLambda(this.viewModel, this.hasReceipt, this.hasReviewed, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ApplyOverviewFlagsLambda)
                create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure carried in by the resume value is rethrown before the list is read.
        ResultKt.throwOnFailure(obj);
        // A null value, as when no list has been set yet, ends the work with nothing changed.
        List list = (List) this.viewModel._overviewItemListLD.getValue();
        if (list != null) {
            boolean z = this.hasReceipt;
            boolean z2 = this.hasReviewed;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Cards of any other kind are left as they are. If the list holds two receipt
                // cards, both get the same flag.
                BaseFbaCardState baseFbaCardState = (BaseFbaCardState) it.next();
                if (baseFbaCardState instanceof ReceiptItem) {
                    ((ReceiptItem) baseFbaCardState).setHasReceipt(z);
                } else if (baseFbaCardState instanceof ReviewItem) {
                    ((ReviewItem) baseFbaCardState).setHasReviewed(z2);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }
}
