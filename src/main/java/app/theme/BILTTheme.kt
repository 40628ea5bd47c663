package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Kotlin callers' form of [AppThemeKt.BILTTheme], which holds the theme. */
@Suppress("UNCHECKED_CAST")
@Composable
fun BILTTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
    AppThemeKt.BILTTheme(darkTheme, content as Function2<Any?, Any?, Any?>, currentComposer, 0, 0)
