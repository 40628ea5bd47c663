/*
 * Extension functions for building RxJava chains. subscribeByDefault does its work on the io
 * scheduler and delivers results on the Android main thread. doCompletable and its conditional
 * forms run a Completable made from a Single's value and then emit that same value. andThenIf and
 * createOrEmpty skip work by putting an already completed Completable in its place. The second
 * half repeats the functions for the io.reactivex types, with aliased scheduler imports so the two
 * libraries' Schedulers and AndroidSchedulers names don't clash, and @file:JvmName sets the class
 * name Java callers use.
 */
@file:JvmName("RxExtensions")

package app.util4

import io.reactivex.android.schedulers.AndroidSchedulers as AndroidSchedulers2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.schedulers.Schedulers as Schedulers2

// Kotlin forms of RxExtensionsKt (RxJava 3), with the same calls for RxJava 2 types.

fun Disposable.disposedBy(compositeDisposable: CompositeDisposable) {
    // Disposing or clearing the composite also disposes this one; if the composite is already
    // disposed, RxJava disposes the added disposable at once.
    compositeDisposable.add(this)
}

/**
 * subscribeOn moves the source's work to io, and observeOn moves every later operator and the
 * subscriber to the main thread, so operators chained after this call also run on the main thread.
 */
fun <T : Any> Single<T>.subscribeByDefault(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.subscribeByDefault(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Flowable<T>.subscribeByDefault(): Flowable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Maybe<T>.subscribeByDefault(): Maybe<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * For a Completable only the completion or error signal moves to the main thread.
 */
fun Completable.subscribeByDefault(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Runs the completable made from the value, then passes the value on. */
fun <T : Any> Single<T>.doCompletable(block: (T) -> Completable): Single<T> =
    flatMap { value -> block(value).andThen(Single.just(value)) }

/**
 * The Boolean is read once, when the chain is built, not for each value; when it is false the same
 * Single comes back, so block is never called.
 */
fun <T : Any> Single<T>.doCompletableIf(condition: Boolean, block: (T) -> Completable): Single<T> =
    if (condition) doCompletable(block) else this

/**
 * The predicate is checked for each value. A value that fails it passes straight through, and an
 * error from block's Completable fails the returned Single instead of emitting the value.
 */
fun <T : Any> Single<T>.doCompletableIf(predicate: (T) -> Boolean, block: (T) -> Completable): Single<T> =
    flatMap { value -> if (predicate(value)) block(value).andThen(Single.just(value)) else Single.just(value) }

/**
 * Same behaviour as the predicate form of doCompletableIf, under another name.
 */
fun <T : Any> Single<T>.runCompletableIf(predicate: (T) -> Boolean, block: (T) -> Completable): Single<T> =
    doCompletableIf(predicate, block)

/** The factory is invoked only when [condition] is true. */
fun Completable.andThenIf(condition: Boolean, factory: () -> Completable): Completable =
    andThen(if (condition) factory() else Completable.complete())

/**
 * An empty set completes at once without calling block, so block never receives an empty
 * collection.
 */
fun <T> Set<T>.createOrEmpty(block: (Set<T>) -> Completable): Completable =
    if (isEmpty()) Completable.complete() else block(this)

/**
 * Same rule for lists: an empty list gives Completable.complete() and block is not called.
 */
fun <T> List<T>.createOrEmpty(block: (List<T>) -> Completable): Completable =
    if (isEmpty()) Completable.complete() else block(this)

// RxJava 2

fun io.reactivex.disposables.Disposable.disposedBy(compositeDisposable: io.reactivex.disposables.CompositeDisposable) {
    // RxJava 2 disposables are a separate type from RxJava 3 ones, so each must go into a
    // composite from its own library.
    compositeDisposable.add(this)
}

/**
 * Unlike the RxJava 3 forms, T has no Any bound here.
 */
fun <T> io.reactivex.Single<T>.subscribeByDefault(): io.reactivex.Single<T> =
    subscribeOn(Schedulers2.io()).observeOn(AndroidSchedulers2.mainThread())

fun <T> io.reactivex.Observable<T>.subscribeByDefault(): io.reactivex.Observable<T> =
    subscribeOn(Schedulers2.io()).observeOn(AndroidSchedulers2.mainThread())

fun <T> io.reactivex.Flowable<T>.subscribeByDefault(): io.reactivex.Flowable<T> =
    subscribeOn(Schedulers2.io()).observeOn(AndroidSchedulers2.mainThread())

fun <T> io.reactivex.Maybe<T>.subscribeByDefault(): io.reactivex.Maybe<T> =
    subscribeOn(Schedulers2.io()).observeOn(AndroidSchedulers2.mainThread())

fun io.reactivex.Completable.subscribeByDefault(): io.reactivex.Completable =
    subscribeOn(Schedulers2.io()).observeOn(AndroidSchedulers2.mainThread())

fun <T> io.reactivex.Single<T>.doCompletable(block: (T) -> io.reactivex.Completable): io.reactivex.Single<T> =
    flatMap { value -> block(value).andThen(io.reactivex.Single.just(value)) }

/**
 * As in the RxJava 3 form, the condition is fixed when the chain is assembled.
 */
fun <T> io.reactivex.Single<T>.doCompletableIf(condition: Boolean, block: (T) -> io.reactivex.Completable): io.reactivex.Single<T> =
    if (condition) doCompletable(block) else this

fun <T> io.reactivex.Single<T>.doCompletableIf(
    predicate: (T) -> Boolean,
    block: (T) -> io.reactivex.Completable
): io.reactivex.Single<T> =
    flatMap { value ->
        if (predicate(value)) block(value).andThen(io.reactivex.Single.just(value)) else io.reactivex.Single.just(value)
    }

fun <T> io.reactivex.Single<T>.runCompletableIf(
    predicate: (T) -> Boolean,
    block: (T) -> io.reactivex.Completable
): io.reactivex.Single<T> = doCompletableIf(predicate, block)

/**
 * factory() is evaluated as the argument of andThen, so it runs when the chain is built, not when
 * the upstream completes.
 */
fun io.reactivex.Completable.andThenIf(condition: Boolean, factory: () -> io.reactivex.Completable): io.reactivex.Completable =
    andThen(if (condition) factory() else io.reactivex.Completable.complete())
