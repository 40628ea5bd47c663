package app.account2

import app.crashreport.BiltLoggers
import app.util4.AppUtils
import app.util4.disposedBy
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateCurrentGeolocationUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import splash.SplashView

/**
 * The launcher's presenter: moves product files left in the old cache directory, and decides where
 * the app starts (welcome on a first run, home afterwards) and what the days since the last launch
 * reset.
 */
class GeolocationTracker(
    val deviceHelper: AppUtils,
    val productDao: ProductDAO,
    val updateCurrentGeolocationUseCase: UpdateCurrentGeolocationUseCase,
) {

    val disposables = CompositeDisposable()
    private var view: SplashView? = null

    fun attachView(view: SplashView) {
        this.view = view
    }

    fun detachView() {
        view = null
        disposables.clear()
    }

    /** Moves the products' folders from [sourceDir] to [targetDir], then goes on to the deep-link check. */
    fun copyOldFilesToNewDirectory(sourceDir: File, targetDir: File) {
        Single.create(ProductFileCopier(this, sourceDir, targetDir, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.checkDeferredDeepLink() }, {
                BiltLoggers.getBiltLogger().e(it)
                view?.checkDeferredDeepLink()
            })
            .disposedBy(disposables)
    }

    /**
     * A first run (no launch stored) drops any account restored from a backup; a later run hands the
     * days since the last launch to the account update (auto logout, coach-mark reset). Then the
     * welcome screen while it has not been passed, else home.
     */
    fun launchApplication(
        autoLogoutDays: Int,
        autoResetCoachMarksDays: Int,
        showWelcomeScreen: Boolean,
        currentTimeInMillis: Long,
        lastTimeLaunchedAppInMillis: Long
    ) {
        val view = view ?: return
        if (lastTimeLaunchedAppInMillis <= 0L) {
            view.deleteAccount()
        } else {
            val days = TimeUnit.MILLISECONDS.toDays(currentTimeInMillis - lastTimeLaunchedAppInMillis)
            view.updateAccount(days, autoLogoutDays, autoResetCoachMarksDays)
        }
        if (showWelcomeScreen) view.showWelcomeScreen() else view.showHomePageScreen()
    }
}
