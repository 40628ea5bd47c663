/*
 * Coroutine body that stores a product id, an integration id and a model number on the product
 * overview view model, then rebuilds its navigation panel. It runs in one step without suspending,
 * so the new values are in place before the panel update reads them.
 */
package app.productinfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ApplyNavigationStateLambda extends SuspendLambda implements Function2 {

    public final ProductOverviewViewModel viewModel;

    public final int productId;

    public final String productIntegrationId;

    public final String $modelNumber;

    public ApplyNavigationStateLambda(ProductOverviewViewModel productOverviewViewModel, int i, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = productOverviewViewModel;
        this.productId = i;
        this.productIntegrationId = str;
        this.$modelNumber = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation continuation) {
        // Each launch gets a fresh copy that holds the same captured values and the new
        // continuation, so one instance can be started more than once.
        return new ApplyNavigationStateLambda(this.viewModel, this.productId, this.productIntegrationId, this.$modelNumber, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ApplyNavigationStateLambda)
                create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the value handed in carries a failure, before any field is written.
        ResultKt.throwOnFailure(obj);
        ProductOverviewViewModel productOverviewViewModel = this.viewModel;
        productOverviewViewModel.productId = this.productId;
        productOverviewViewModel.productIntegrationId = this.productIntegrationId;
        // All three fields are set before the refresh below, so the panel update sees them
        // together.
        productOverviewViewModel.modelNumber = this.$modelNumber;
        productOverviewViewModel.updateNavigationPanel();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }
}
