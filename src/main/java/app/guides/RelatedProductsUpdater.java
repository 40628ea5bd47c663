/*
 * Coroutine step that reacts to one download-all summary for RelatedProductsFragment. create
 * copies the summary into state, and invoke runs the body at once, which has no suspension point.
 * A Progress updates the download-all bar and marks download-all as running, unless a cancel is
 * under way. DownloadAllDone and DownloadPartiallyDone each reload the cached related products for
 * the parent model and pass them to a RelatedProductsCallback, with failures logged and the
 * subscription tied to the fragment's disposables.
 */
package app.guides;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggers;

import app.download5.DownloadAllDone;
import app.download5.DownloadPartiallyDone;
import app.download5.DownloadSummary;
import app.download5.Progress;

import app.lambda.ConsumerAdapter;

import app.project.sync.ProductCache;
import app.project.sync.RelatedProductsRepository;

import app.util4.RxExtensionsKt;

import h00.b0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RelatedProductsUpdater extends SuspendLambda implements Function2 {
    public Object state;
    public final RelatedProductsFragment fragment;

    public RelatedProductsUpdater(RelatedProductsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        RelatedProductsUpdater updater = new RelatedProductsUpdater(fragment, completion);
        updater.state = value;
        return updater;
    }

    public final Object invoke(DownloadSummary summary, Continuation<? super Unit> completion) {
        return ((RelatedProductsUpdater) create(summary, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DownloadSummary summary = (DownloadSummary) state;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows the failure if the result carries one, before any UI work is done.
        ResultKt.throwOnFailure(result);
        boolean isProgress = summary instanceof Progress;
        Unit unit = Unit.INSTANCE;
        RelatedProductsFragment fragment = this.fragment;
        if (isProgress) {
            DownloadAllState downloadAllState = RelatedProductsFragment.DOWNLOAD_ALL_STATE;
            // During a cancel a Progress falls through to the final return, so no progress is
            // shown and setDownloadAll is not called.
            if (!downloadAllState.isCanceling()) {
                downloadAllState.setDownloadAll(true);
                Progress progress = (Progress) summary;
                fragment.showDownloadAllProgress(progress.getValue(), progress.getTotal());
                return unit;
            }
        } else {
            if (summary instanceof DownloadAllDone) {
                RelatedProductsRepository repository = RelatedProductsFragment._access$getRelatedProductRepository(fragment);
                String modelIntegrationId = fragment.getParentModelIntegrationId();
                b0_2 products = RxExtensionsKt.subscribeByDefault(((ProductCache) repository).getCachedRelatedProducts(modelIntegrationId));
                // The callback built with variant 2 receives the loaded products; errors go
                // through a separate adapter to the logger's e(Throwable) method, so a load
                // failure is logged rather than thrown.
                RelatedProductsCallback callback = new RelatedProductsCallback(fragment, 2);
                ConsumerAdapter onSuccess = new ConsumerAdapter(callback, 5);
                DownloadAllErrorLogger errorLogger = new DownloadAllErrorLogger(1, BiltLoggers.getBiltLogger(), BiltLogger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
                l00.b_2 disposable = products.subscribe(onSuccess, new ConsumerAdapter(errorLogger, 6));
                // Adds the subscription to fragment.disposables so it is disposed together with
                // the fragment's other subscriptions.
                RxExtensionsKt.disposedBy(disposable, fragment.disposables);
                return unit;
            }
            if (summary instanceof DownloadPartiallyDone) {
                RelatedProductsRepository repository = RelatedProductsFragment._access$getRelatedProductRepository(fragment);
                String modelIntegrationId = fragment.getParentModelIntegrationId();
                b0_2 products = RxExtensionsKt.subscribeByDefault(((ProductCache) repository).getCachedRelatedProducts(modelIntegrationId));
                RelatedProductsCallback callback = new RelatedProductsCallback(fragment, 3);
                ConsumerAdapter onSuccess = new ConsumerAdapter(callback, 7);
                PartialDownloadErrorLogger errorLogger = new PartialDownloadErrorLogger(1, BiltLoggers.getBiltLogger(), BiltLogger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
                l00.b_2 disposable = products.subscribe(onSuccess, new ConsumerAdapter(errorLogger, 8));
                RxExtensionsKt.disposedBy(disposable, fragment.disposables);
                // Unlike the full-success branch, the partial branch also resets every item's
                // progress in the adapter here.
                fragment.relatedProductsAdapter.resetAllProgresses();
            }
        }
        // Any other summary type, and a Progress during a cancel, ends here with no effect.
        return unit;
    }

    @Override
    public Object invoke(Object summary, Object completion) {
        return invoke((DownloadSummary) summary, (Continuation) completion);
    }
}
