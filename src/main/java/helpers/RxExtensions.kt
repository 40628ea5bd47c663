package helpers

import app.util4.disposedBy as disposedBy4

// The same helpers as app.util4 (RxExtensions.kt, AppUtils2.kt), under the name this package's callers import.

fun io.reactivex.rxjava3.disposables.Disposable.disposedBy(compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable) =
    this.disposedBy4(compositeDisposable)

fun io.reactivex.disposables.Disposable.disposedBy(compositeDisposable: io.reactivex.disposables.CompositeDisposable) =
    this.disposedBy4(compositeDisposable)
