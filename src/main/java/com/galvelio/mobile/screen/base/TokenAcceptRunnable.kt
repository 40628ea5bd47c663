/*
 * RxJava Action whose run casts target and argument according to kind, so each caller must supply
 * matching types or run fails with a cast exception. When a terms-of-use entity is accepted, the
 * list stays on screen with loading off until every entity is accepted, and then the state becomes
 * Completed.
 */
package com.galvelio.mobile.screen.base

import io.reactivex.rxjava3.functions.Action as a_2
import app.ui.termsofuse.Completed
import app.ui.termsofuse.LoadingState
import app.ui.termsofuse.TermsOfUseViewModel
import termsofuse.TermsOfUseEntity

class TokenAcceptRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : a_2 {
    // kind 0 and 1 hand the string to a callback, any other kind accepts a terms-of-use token
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> InstructionPresenter.invokeCallbackWithString(argument as String?, target as ((String?) -> Unit)?)
            1 -> (target as (String?) -> Unit).invoke(argument as String?)
            else -> {
                val viewModel = target as TermsOfUseViewModel
                val item = argument as TermsOfUseEntity
                item.accept()
                val tokenLiveData = viewModel.termsOfUseStateMutable
                val currentList = viewModel.termsOfUseListMutable.value

                // With no loaded list nothing is published, even though the entity has already
                // been accepted.
                if (currentList == null) return
                val newList = currentList.map { it.apply {
                        if (tokenId == item.tokenId && item.isAccepted) {
                            accept()
                        }
                    }
                }

                // For example, with three tokens and one still unaccepted, the list is
                // republished; once all three are accepted, the state becomes Completed.
                if (newList.any { !it.isAccepted }) {
                    viewModel.termsOfUseListMutable.value = newList
                    tokenLiveData.value = LoadingState(false)
                } else {
                    tokenLiveData.value = Completed
                }
            }
        }
    }
}
