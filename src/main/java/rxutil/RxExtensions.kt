package rxutil

import app.util4.doCompletable as doCompletable4

// The same helpers as app.util4 (RxExtensions.kt, AppUtils2.kt), under the name this package's callers import.

fun <T : Any> io.reactivex.rxjava3.core.Single<T>.doCompletable(block: (T) -> io.reactivex.rxjava3.core.Completable): io.reactivex.rxjava3.core.Single<T> =
    this.doCompletable4(block)
fun <T> io.reactivex.Single<T>.doCompletable(block: (T) -> io.reactivex.Completable): io.reactivex.Single<T> =
    this.doCompletable4(block)
