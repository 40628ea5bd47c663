package account;

import analytics5.AnalyticTracker;
import analytics5.BehaviorAnalyticsTracker;

import app.crashreport.BiltLoggerImpl;
import app.crashreport.BiltLoggers;
import app.di3.DependencyModule;
import app.geolocation.CallbackDispatcher;
import app.util4.RxExtensionsKt;

import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateDataAfterLogoutUseCase;
import com.galvelio.mobile.screen.presenter.BasePresenter;

import retrofit2.HttpException;

/**
 * Every subscription is added to disposables, so disposing them stops pending view callbacks.
 */
public final class AccountPresenter extends BasePresenter {
    public final l00.a_2 disposables;
    public final AnalyticTracker screenTracker;
    public final UpdateDataAfterLogoutUseCase updateDataUseCase;

    public AccountPresenter(AnalyticTracker analyticTracker, UpdateDataAfterLogoutUseCase updateDataAfterLogoutUseCase) {
        analyticTracker.getClass();
        updateDataAfterLogoutUseCase.getClass();
        this.screenTracker = analyticTracker;
        this.updateDataUseCase = updateDataAfterLogoutUseCase;
        this.disposables = new l00.a_2();
    }

    public final void handleAccountError(Throwable th) {
        th.getClass();
        // A 401 is treated as the account being gone, and local data is cleared as after a delete.
        // Other errors are only logged.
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
        // Same use case as logout; only the view callback differs (mode 0 calls deleteAccount).
        l00.b_2 disposable = RxExtensionsKt.subscribeByDefault(updateDataAfterLogoutUseCase.invoke()).subscribe(new ViewUpdateRunnable(this, 0), new CallbackDispatcher(new DependencyModule(16), 2));
        disposable.getClass();
        RxExtensionsKt.disposedBy(disposable, this.disposables);
    }

    public final void updateDataAfterLogout() {
        UpdateDataAfterLogoutUseCase updateDataAfterLogoutUseCase = this.updateDataUseCase;
        // Mode 1 updates the product and then refreshes My Stuff.
        l00.b_2 disposable = RxExtensionsKt.subscribeByDefault(updateDataAfterLogoutUseCase.invoke()).subscribe(new ViewUpdateRunnable(this, 1), new CallbackDispatcher(new DependencyModule(17), 3));
        disposable.getClass();
        RxExtensionsKt.disposedBy(disposable, this.disposables);
    }
}
