/*
 * Runs background work for the home page in two flows. One copies a tutorial file between streams
 * on the IO scheduler. The other reacts to user errors by logging them and, on an HTTP 401,
 * running the post-logout data update. Both flows are RxJava pipelines whose disposables go into a
 * CompositeDisposable, either the caller's bag or the class's own. Failures are recorded through
 * the shared logger rather than rethrown.
 */
package com.galvelio.mobile.screen.home

import app.crashreport.BiltLogger
import app.crashreport.BiltLoggers
import app.util4.disposedBy
import app.util4.subscribeByDefault
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateDataAfterLogoutUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection

/**
 * Helper methods for the home page activity.
 */
class HomePageHelper(private val updateDataAfterLogoutUseCase: UpdateDataAfterLogoutUseCase) {
    /**
     * Holds only the post-logout update subscription; copyTutorialVds uses the bag passed in
     * instead.
     */
    private val bag = CompositeDisposable()

    /**
     * Returns immediately; the copy runs on an IO thread and its outcome is only logged, on the
     * main thread.
     */
    fun copyTutorialVds(input: InputStream, output: OutputStream, bag: CompositeDisposable) {
        fun CompletableEmitter.copyTutorialVds() {
            copyStream(input, output)

            onComplete()
        }

        Completable.create { it.copyTutorialVds() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logTutorialVdsCopied() }, ::logCopyTutorialVdsError)
            .disposedBy(bag)
    }

    private fun copyStream(input: InputStream, output: OutputStream) {
        // Starts at a value other than -1 only so the loop body runs at least once.
        var len = 8192

        // Both streams are closed here, also when the copy fails, so callers must not reuse them.
        input.use {
            output.use {
                while (len != -1) {
                    val bufs = ByteArray(8192)
                    len = input.read(bufs, 0, bufs.size)

                    if (len != -1)
                        output.write(bufs, 0, len)
                }

                output.flush()
            }
        }
    }

    private fun logTutorialVdsCopied() {
        (BiltLoggers.biltLogger as BiltLogger).debug("tutorial vds file copied")
    }

    private fun updateDataAfterLogout() {
        updateDataAfterLogoutUseCase().subscribeByDefault().subscribe({ }, { logUpdateDataAfterLogoutError(it) }).disposedBy(bag)
    }

    fun handleUserError(error: Throwable) {
        // Only a 401 response triggers the logout update; every error, including the 401, is still
        // recorded below.
        if (error is HttpException && error.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
            updateDataAfterLogout()

        (BiltLoggers.biltLogger as BiltLogger).recordThrowable(error)
    }

    companion object {
        const val TUTORIAL_VDS: String = "Tutorial.vds"

        private fun logCopyTutorialVdsError(e: Throwable) {
            (BiltLoggers.biltLogger as BiltLogger
                ).recordThrowable(e)
        }

        private fun logUpdateDataAfterLogoutError(e: Throwable) {
            (BiltLoggers.biltLogger as BiltLogger
                ).recordThrowable(e)
        }
    }
}
