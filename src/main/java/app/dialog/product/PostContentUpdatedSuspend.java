/*
 * A coroutine block that posts a ContentUpdatedEvent carrying the captured product to the view
 * model's content events LiveData. create ignores its first argument and copies the captured view
 * model and product into a new instance. invoke then runs that instance immediately, with no
 * suspension point.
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

public final class PostContentUpdatedSuspend extends SuspendLambda implements Function2 {
    public final Product $content;
    public final ProductDownloadViewModel this$0;

    public PostContentUpdatedSuspend(ProductDownloadViewModel productDownloadViewModel, Product product, Continuation continuation) {
        super(2, continuation);
        this.this$0 = productDownloadViewModel;
        this.$content = product;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PostContentUpdatedSuspend(this.this$0, this.$content, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PostContentUpdatedSuspend) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so nothing is posted in that case.
        ResultKt.throwOnFailure(result);
        // Shares the content LiveData with the ContentStateEvent post, so a later pending post
        // replaces an earlier undelivered one.
        this.this$0.getContentEventsLiveData().postValue(new ContentUpdatedEvent(this.$content));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }
}
