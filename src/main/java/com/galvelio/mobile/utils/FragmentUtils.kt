/*
 * Extension helpers that run code only while a fragment is attached and open a URI in an external
 * app, either directly or through a system chooser. A missing handler is logged instead of
 * crashing, and the fragment variants forward to the context variants.
 */
package com.galvelio.mobile.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.crashreport.LoggerProvider

/**
 * Returns the fragment after running block, or null without running it when not added, so callers
 * can chain ?: for the detached case.
 */
fun Fragment.isAddedToActivity(block: () -> Unit) = if (this.isAdded) {
    block.invoke()
    this
} else {
    null
}

fun Context.openLink(uri: String) {
    try {
        val urlIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(uri)
        )
        startActivity(urlIntent)
    } catch (e: ActivityNotFoundException) {
        LoggerProvider.getBiltLogger().e(e)
    }
}

fun Context.openLinkWithChooser(uri: String) {
    val browserIntent = Intent.createChooser(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(uri)
        ),
        "Select a browser"
    )
    try {
        startActivity(browserIntent)
    } catch (e: ActivityNotFoundException) {
        LoggerProvider.getBiltLogger().e(e)
    }
}

/**
 * Does nothing and yields null when the fragment has no context.
 */
fun Fragment.openLink(uri: String) = context?.let { it.openLink(uri) }
fun Fragment.openLinkWithChooser(uri: String) = context?.let { it.openLinkWithChooser(uri) }
