/*
 * Extension helpers for Android views and RxJava disposables: they set margins given in
 * density-independent units, toggle visibility through chainable calls, add disposables to a bag,
 * throttle clicks and join tokens into a string. Each function stands alone and none share state.
 */
@file:JvmName("ExtensionsKt")

package com.galvelio.mobile.utils

import android.view.View
import android.view.ViewGroup
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.jakewharton.rxbinding4.view.clicks

fun View.configureMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    // The view's layout params must be MarginLayoutParams, or this cast throws.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    val scale = resources.displayMetrics.density
    // Values are scaled by density and truncated, so 3 at density 1.5 gives 4 px (4.5 truncated).
    val leftMargin = (left * scale).toInt()
    val topMargin = (top * scale).toInt()
    val rightMargin = (right * scale).toInt()
    val bottomMargin = (bottom * scale).toInt()
    layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
}

fun Disposable.disposedBy(bag: CompositeDisposable) {
    bag.add(this)
}

/**
 * This overload takes the RxJava 2 types, so disposables from either version can join their own
 * bag.
 */
fun io.reactivex.disposables.Disposable.disposedBy(bag: io.reactivex.disposables.CompositeDisposable) {
    bag.add(this)
}

val <T : View> T.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * Returns the receiver as its own type so calls can be chained.
 */
fun <T : View> T.makeInvisible(): T {
    visibility = View.INVISIBLE
    return this
}

fun <T : View> T.makeGone(): T {
    visibility = View.GONE
    return this
}

fun <T : View> T.makeVisible(): T {
    visibility = View.VISIBLE
    return this
}

fun View.setDefaultThrottledClickListener(
    throttlePeriod: Long = 2L,
    throttleTimeUnits: TimeUnit = TimeUnit.SECONDS,
    action: (View) -> Unit
) {
    // throttleFirst passes the first click and drops any others for two seconds by default. The
    // action receives the view itself, not the click event.
    clicks().throttleFirst(throttlePeriod, throttleTimeUnits)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { action.invoke(this) }
}

// Joins the tokens with the delimiter between each pair; empty input gives "".
fun <T> textUtilsJoin(delimiter: CharSequence, tokens: Iterable<T>): String {
    val iterator = tokens.iterator()
    if (!iterator.hasNext()) {
        return ""
    }
    val builder = StringBuilder()
    // The first token goes in before the loop, so delimiters appear only between tokens.
    builder.append(iterator.next())
    while (iterator.hasNext()) {
        builder.append(delimiter)
        builder.append(iterator.next())
    }
    return builder.toString()
}
