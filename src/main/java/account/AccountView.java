/*
 * Callbacks the account presenter makes on its view after the update use case completes.
 */
package account;

public interface AccountView {
    void deleteAccount();

    void refreshMyStuffScreen();

    void updateProductAfterLogout();
}
