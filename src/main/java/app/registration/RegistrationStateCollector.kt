package app.registration

import androidx.lifecycle.flowWithLifecycle
import com.galvelio.mobile.utils.DialogUtils
import java.net.HttpURLConnection
import java.net.UnknownHostException
import kotlinx.coroutines.flow.collectLatest
import retrofit2.HttpException

internal suspend fun RegistrationFragment.collectRegistrationState() {
    val flow = registrationViewModel.registrationState.flowWithLifecycle(lifecycle)
    // Collects only while the lifecycle is started; collectLatest cancels work on an older state.
    // Source form of ErrorHandlingCoroutine: one dialog chosen by the error's type, none without an error.
    flow.collectLatest { state ->
        val error = state.error ?: return@collectLatest
        when {
            // Checked first, so a missing host always gets the no-connection dialog.
            error is UnknownHostException -> showNoConnectionDialog()
            // 403 closes the screen and 404 reports a missing product; other errors get the default dialog.
            error is HttpException && error.code() == HttpURLConnection.HTTP_FORBIDDEN -> showErrorDialogAndCloseScreen()
            error is HttpException && error.code() == HttpURLConnection.HTTP_NOT_FOUND -> showProductNotFoundDialog()
            else -> DialogUtils.showDefaultError(activity)
        }
    }
}
