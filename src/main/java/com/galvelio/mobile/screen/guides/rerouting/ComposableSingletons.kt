/*
 * Holds two composable lambdas, each built once when the nested object is first used and returned
 * by its getter, so every caller shares one instance. The first ignores its item scope and draws a
 * medium-height spacer.
 */
package com.galvelio.mobile.screen.guides.rerouting

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui.composables.ProgressScope
import app.ui.composables.RatingStateHolder
import app.ui.list.ItemScope

object ComposableSingletons {

    object RerouteDialogKt {
        private val lambda1966730129: ComposableLambda = composableLambdaInstance(
            -1966730129,
            false,
            @Composable { _: ItemScope ->
                Spacer(Modifier.height(Dimens.medium))
            },
        )
        internal fun getLambda1966730129() = lambda1966730129

        /**
         * Both arguments are ignored. The lambda only shows a progress spinner sized extra large.
         */
        private val lambda454070811: ComposableLambda = composableLambdaInstance(
            -454070811,
            false,
            @Composable { _: RatingStateHolder, _: ProgressScope ->
                CircularProgressIndicator(modifier = Modifier.size(Dimens.xLarge))
            },
        )
        internal fun getLambda454070811() = lambda454070811
    }
}
