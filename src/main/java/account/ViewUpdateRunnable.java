/*
 * Completion action for AccountPresenter's update subscriptions. Mode 0 asks the view to delete
 * the account, and any other mode updates the product after logout and then refreshes My Stuff.
 */
package account;

public final class ViewUpdateRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int mode;
    public final AccountPresenter presenter;

    public ViewUpdateRunnable(AccountPresenter accountPresenter, int mode) {
        this.mode = mode;
        this.presenter = accountPresenter;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AccountPresenter accountPresenter = this.presenter;
        switch (i) {
            case 0: {
                AccountView accountView = (AccountView) accountPresenter.getView();
                // When getView returns null, no view is attached and the action does nothing.
                if (accountView != null) {
                    accountView.deleteAccount();
                    return;
                }
                return;
            }
            default: {
                AccountView accountView = (AccountView) accountPresenter.getView();
                if (accountView != null) {
                    accountView.updateProductAfterLogout();
                }
                // The view is fetched again before the second call, so each call does its own null
                // check.
                AccountView refreshedView = (AccountView) accountPresenter.getView();
                if (refreshedView != null) {
                    refreshedView.refreshMyStuffScreen();
                    return;
                }
                return;
            }
        }
    }
}
