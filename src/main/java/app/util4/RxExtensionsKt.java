/*
 * Static helpers over RxJava 3 types. They tie disposables to a CompositeDisposable, move work to
 * the io scheduler with results on the Android main thread, and run Completable side effects
 * either conditionally or only for non-empty collections. The Single helpers pass the upstream
 * value on unchanged after the side effect completes.
 */
package app.util4;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class RxExtensionsKt {
    /**
     * From here the composite owns the disposable, so disposing or clearing the composite disposes
     * it too.
     */
    public static final void disposedBy(io.reactivex.rxjava3.disposables.Disposable disposable, io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * The factory receives the whole set. For an empty set the factory is never called, and an
     * already completed Completable is returned.
     */
    public static final <T> Completable createOrEmpty(Set<? extends T> set, Function1 completableFactory) {
        if (!set.isEmpty()) {
            return (Completable) completableFactory.invoke(set);
        }
        return Completable.complete();
    }

    // subscribes on the io scheduler and delivers results on the main thread
    public static final <T> Single<T> subscribeByDefault(Single<T> single) {
        return single.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static final <T> Observable subscribeByDefault(Observable observable) {
        return observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static final Completable subscribeByDefault(Completable completable) {
        return completable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * If the completable fails, the Single fails with that error and the value is not emitted.
     */
    public static final <T> Single<T> doCompletable(Single<T> single, Function1 completableFactory) {
        // Runs the completable made from the value, then passes the value on (as RxExtensions.doCompletable).
        return single.flatMap(value -> ((Completable) completableFactory.invoke(value)).andThen(Single.just(value)));
    }

    /**
     * The condition is fixed when the chain is built, so it applies the same way to every value
     * and every subscription.
     */
    public static final <T> Single<T> doCompletableIf(Single<T> single, boolean condition, Function1 completableFactory) {
        return single.flatMap(value -> condition ? ((Completable) completableFactory.invoke(value)).andThen(Single.just(value)) : Single.just(value));
    }

    /**
     * Only a result equal to Boolean.TRUE runs the factory. False, null or any non-Boolean result
     * passes the value straight through.
     */
    public static final <T> Single<T> doCompletableIf(Single<T> single, Function1 predicate, Function1 completableFactory) {
        return single.flatMap(value -> Boolean.TRUE.equals(predicate.invoke(value)) ? ((Completable) completableFactory.invoke(value)).andThen(Single.just(value)) : Single.just(value));
    }

    /**
     * The factory is invoked only when condition is true. Otherwise the already completed result is
     * chained instead, and the original still runs first.
     */
    public static final Completable andThenIf(Completable completable, boolean condition, Function0 factory) {
        // The factory runs here, when andThenIf is called, and not when the result is subscribed.
        Completable completableSource = condition ? (Completable) factory.invoke() : Completable.complete();
        return completable.andThen(completableSource);
    }

    /**
     * Works like the Set overload: the list goes to the factory whole, and an empty list yields a
     * completed Completable.
     */
    public static final <T> Completable createOrEmpty(List<? extends T> list, Function1 completableFactory) {
        if (!list.isEmpty()) {
            return (Completable) completableFactory.invoke(list);
        }
        return Completable.complete();
    }
}
