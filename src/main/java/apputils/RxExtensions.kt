package apputils

import app.util4.disposedBy as disposedBy4
import app.util4.subscribeByDefault as subscribeByDefault4

// The same helpers as app.util4 (RxExtensions.kt, AppUtils2.kt), under the name this package's callers import.

fun io.reactivex.rxjava3.disposables.Disposable.disposedBy(compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable) =
    this.disposedBy4(compositeDisposable)

fun io.reactivex.disposables.Disposable.disposedBy(compositeDisposable: io.reactivex.disposables.CompositeDisposable) =
    this.disposedBy4(compositeDisposable)

fun <T : Any> io.reactivex.rxjava3.core.Single<T>.subscribeByDefault(): io.reactivex.rxjava3.core.Single<T> = this.subscribeByDefault4()
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.subscribeByDefault(): io.reactivex.rxjava3.core.Observable<T> = this.subscribeByDefault4()
fun <T : Any> io.reactivex.rxjava3.core.Flowable<T>.subscribeByDefault(): io.reactivex.rxjava3.core.Flowable<T> = this.subscribeByDefault4()
fun <T : Any> io.reactivex.rxjava3.core.Maybe<T>.subscribeByDefault(): io.reactivex.rxjava3.core.Maybe<T> = this.subscribeByDefault4()
fun io.reactivex.rxjava3.core.Completable.subscribeByDefault(): io.reactivex.rxjava3.core.Completable = this.subscribeByDefault4()
fun <T> io.reactivex.Single<T>.subscribeByDefault(): io.reactivex.Single<T> = this.subscribeByDefault4()
fun <T> io.reactivex.Observable<T>.subscribeByDefault(): io.reactivex.Observable<T> = this.subscribeByDefault4()
fun <T> io.reactivex.Flowable<T>.subscribeByDefault(): io.reactivex.Flowable<T> = this.subscribeByDefault4()
fun <T> io.reactivex.Maybe<T>.subscribeByDefault(): io.reactivex.Maybe<T> = this.subscribeByDefault4()
fun io.reactivex.Completable.subscribeByDefault(): io.reactivex.Completable = this.subscribeByDefault4()
