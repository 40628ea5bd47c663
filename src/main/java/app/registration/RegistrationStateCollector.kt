package app.registration

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

private suspend fun ProductInfoFragment2.collectRegistrationState() {
    val flow = registrationViewModel.registrationState.flowWithLifecycle(lifecycle)
    // Collects only while the lifecycle is started; collectLatest cancels work on an older state.
    flow.collectLatest(ErrorHandlingCoroutine(this@collectRegistrationState))
}
