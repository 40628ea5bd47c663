/*
 * Presenter for the account info screen that tracks the screen, handles account errors and reruns
 * the logout data-update use case before telling the view what to do next. Both update methods
 * subscribe to the same use case through RxExtensions.subscribeByDefault. They differ only in the
 * ViewUpdateRunnable mode run on completion: mode 0 asks the view to delete the account, and mode
 * 1 updates the product and refreshes My Stuff. Each subscription is registered with one
 * CompositeDisposable, and any failure goes to the Bilt logger.
 */
package account;

import analytics5.AnalyticTracker;
import analytics5.BehaviorAnalyticsTracker;

import app.crashreport.BiltLoggerImpl;
import app.crashreport.BiltLoggers;
import app.util4.RxExtensions;

import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateDataAfterLogoutUseCase;
import com.galvelio.mobile.screen.presenter.BasePresenter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import retrofit2.HttpException;

public final class AccountPresenter extends BasePresenter {
    public final CompositeDisposable disposables;
    public final AnalyticTracker screenTracker;
    public final UpdateDataAfterLogoutUseCase updateDataUseCase;

    public AccountPresenter(AnalyticTracker analyticTracker, UpdateDataAfterLogoutUseCase updateDataAfterLogoutUseCase) {
        // Calling getClass() on each argument throws NullPointerException at once for a null
        // dependency, rather than later when it is used.
        analyticTracker.getClass();
        updateDataAfterLogoutUseCase.getClass();
        this.screenTracker = analyticTracker;
        this.updateDataUseCase = updateDataAfterLogoutUseCase;
        this.disposables = new CompositeDisposable();
    }

    public final void handleAccountError(Throwable th) {
        th.getClass();
        // Only an HTTP 401 starts the post-delete update. Every error, 401 or not, is still logged
        // on the next line.
        if ((th instanceof HttpException) && ((HttpException) th).code() == 401) {
            updateDataAfterDelete();
        }
        ((BiltLoggerImpl) BiltLoggers.getBiltLogger()).e(th);
    }

    public final void trackScreen() {
        ((BehaviorAnalyticsTracker) this.screenTracker).trackScreen("Account info");
    }

    public final void updateDataAfterDelete() {
        UpdateDataAfterLogoutUseCase updateDataAfterLogoutUseCase = this.updateDataUseCase;
        // Completion runs ViewUpdateRunnable mode 0, which asks the view to delete the account. An
        // error is only logged, and the view is not told.
        Disposable disposable = RxExtensions.subscribeByDefault(updateDataAfterLogoutUseCase.invoke()).subscribe(new ViewUpdateRunnable(this, 0), th -> ((BiltLoggerImpl) BiltLoggers.getBiltLogger()).e(th));
        disposable.getClass();
        RxExtensions.disposedBy(disposable, this.disposables);
    }

    public final void updateDataAfterLogout() {
        UpdateDataAfterLogoutUseCase updateDataAfterLogoutUseCase = this.updateDataUseCase;
        // Mode 1 on completion makes the view update the product and then refresh My Stuff.
        Disposable disposable = RxExtensions.subscribeByDefault(updateDataAfterLogoutUseCase.invoke()).subscribe(new ViewUpdateRunnable(this, 1), th -> ((BiltLoggerImpl) BiltLoggers.getBiltLogger()).e(th));
        disposable.getClass();
        RxExtensions.disposedBy(disposable, this.disposables);
    }
}
