package app.util4;

import anim.core.ActionWrapper;

import app.download.state.DownloadMapFunction;
import app.registration.MultiplexFunction;

import functions.ConditionalWrapper;

import h00.b0_2;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class RxExtensionsKt {
    /**
     * Ties the disposable to the composite so both are disposed together.
     */
    public static final void disposedBy(l00.b_2 disposable, l00.a_2 compositeDisposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * For an empty set the callback is never invoked and an already completed result is returned.
     * Otherwise the callback's result is cast and returned as is.
     */
    public static final <T> h00.b_2 createOrEmpty(Set<? extends T> set, Function1 bundleCallback) {
        if (!set.isEmpty()) {
            return (h00.b_2) bundleCallback.invoke(set);
        }
        h00.b_2 completable = h00.b_2.complete();
        return completable;
    }

    // subscribes on the io scheduler and delivers results on the main thread
    public static final <T> b0_2<T> subscribeByDefault(b0_2<T> single) {
        b0_2<T> observeOn = single.subscribeOn(g10.i_2.io()).observeOn(k00.c_2.mainThread());
        return observeOn;
    }

    public static final <T> h00.l_2 subscribeByDefault(h00.l_2 observable) {
        h00.l_2 observeOn = observable.subscribeOn(g10.i_2.io()).observeOn(k00.c_2.mainThread());
        return observeOn;
    }

    public static final h00.b_2 subscribeByDefault(h00.b_2 completable) {
        h00.b_2 observeOn = completable.subscribeOn(g10.i_2.io()).observeOn(k00.c_2.mainThread());
        return observeOn;
    }

    public static final <T> b0_2<T> doCompletable(b0_2<T> single, Function1 bundleCallback) {
        b0_2<T> single2 = single.flatMap(new DownloadMapFunction(new ActionWrapper(bundleCallback, 10), 10));
        return single2;
    }

    public static final <T> b0_2<T> doCompletableIf(b0_2<T> single, boolean z, Function1 bundleCallback) {
        b0_2<T> single2 = single.flatMap(new DownloadMapFunction(new MultiplexFunction(z, bundleCallback), 9));
        return single2;
    }

    public static final <T> b0_2<T> doCompletableIf(b0_2<T> single, Function1 bundleCallback, Function1 bundleCallback2) {
        b0_2<T> single2 = single.flatMap(new DownloadMapFunction(new ConditionalWrapper(bundleCallback, bundleCallback2, 3), 8));
        return single2;
    }

    /**
     * The factory is invoked only when z is true. When z is false, the already completed result is
     * chained instead, and the original still runs first.
     */
    public static final h00.b_2 andThenIf(h00.b_2 completable, boolean z, Function0 factory) {
        h00.b_2 completableSource = z ? (h00.b_2) factory.invoke() : h00.b_2.complete();
        h00.b_2 andThen = completable.andThen(completableSource);
        return andThen;
    }

    /**
     * Same as the Set overload: an empty list skips the callback.
     */
    public static final <T> h00.b_2 createOrEmpty(List<? extends T> list, Function1 bundleCallback) {
        if (!list.isEmpty()) {
            return (h00.b_2) bundleCallback.invoke(list);
        }
        h00.b_2 completable = h00.b_2.complete();
        return completable;
    }
}
