package com.galvelio.mobile.screen.guides

/** Marks the panes' design-time previews (a multi-preview annotation; the preview tooling is not part of the app). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class BILTPreview
