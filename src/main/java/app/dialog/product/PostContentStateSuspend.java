/*
 * A coroutine block that posts a ContentStateEvent to the view model's content events LiveData,
 * wrapping the captured product and downloading type in a ProductInfo. The scope passed to create
 * is not stored. Each create builds a fresh instance from the same captured values, and invoke
 * runs that copy's invokeSuspend at once.
 */
package app.dialog.product;

import app.product.Product;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PostContentStateSuspend extends SuspendLambda implements Function2 {
    public final Product $content;
    public final DownloadingType $downloadType;
    public final ProductDownloadViewModel this$0;

    public PostContentStateSuspend(ProductDownloadViewModel productDownloadViewModel, Product product, DownloadingType downloadingType, Continuation continuation) {
        super(2, continuation);
        this.this$0 = productDownloadViewModel;
        this.$content = product;
        this.$downloadType = downloadingType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PostContentStateSuspend(this.this$0, this.$content, this.$downloadType, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PostContentStateSuspend) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // postValue hands the value to the main thread, so this may run on any thread; if several
        // posts arrive before dispatch, observers see only the last one.
        this.this$0.getContentEventsLiveData().postValue(new ContentStateEvent(new ProductInfo(this.$content, this.$downloadType)));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }
}
