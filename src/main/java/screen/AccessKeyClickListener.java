/*
 * Handles clicks in the access-key list on behalf of the AccessKeysScreen it wraps. A product
 * click asks a use case for the product by its integration id together with all stored token
 * hashes, and keeps the subscription in the screen's disposable container. A token delete removes
 * the token from the repository and its group from the adapter. It then drops the adapter's first
 * or last group when no active or no expired token remains.
 */
package screen;

import app.accesskey.AccessKeyRepository;

import accesskey.AccessKeyMapper;

import app.guides.adapter.ProductGroupAdapter;

import app.guides.adapter.TokenItemListener;

import app.tokens.TokenActualGroupModel;

import app.tokens.TokenProductChildModel;

import app.util4.RxExtensions;

import com.galvelio.database.dao.access_key.AccessKeyDBO;

import io.reactivex.rxjava3.disposables.Disposable;

public final class AccessKeyClickListener implements TokenItemListener {
    public final AccessKeysScreen viewModel;

    public AccessKeyClickListener(AccessKeysScreen accessKeysScreen) {
        this.viewModel = accessKeysScreen;
    }

    @Override
    public void onProductClick(TokenProductChildModel tokenProductChildModel) {
        tokenProductChildModel.getClass();
        AccessKeysScreen accessKeysScreen = this.viewModel;
        // Clearing before subscribing cancels any earlier product lookup still in flight, so only
        // the latest click can open a product.
        accessKeysScreen.getDisposables().clear();
        AccessKeyRepository repository = accessKeysScreen.getAccessKeyRepository();
        // Success clears earlier subscriptions and opens the product by integration id; errors go
        // to the screen's error handling.
        Disposable disposable = RxExtensions.subscribeByDefault(accessKeysScreen.getGetProductFromApiByProductIntegrationIdUseCase()
                .invoke(tokenProductChildModel.getProductIntegrationId(), repository.getAllTokenSHA()))
                .subscribe(product -> {
                    accessKeysScreen.getDisposables().clear();
                    accessKeysScreen.sendProductCall(tokenProductChildModel.getProductIntegrationId());
                }, accessKeysScreen::onError);
        accessKeysScreen.getDisposables().add(disposable);
    }

    @Override
    public void onTokenDeleteClick(TokenActualGroupModel tokenActualGroupModel) {
        tokenActualGroupModel.getClass();
        // The mapped database object supplies both the token id to delete and the active flag that
        // decides which adapter group may be removed.
        AccessKeyDBO accessKeyDBO = AccessKeyMapper.instance.mapToDB(tokenActualGroupModel);
        AccessKeysScreen accessKeysScreen = this.viewModel;
        accessKeysScreen.getAccessKeyRepository().deleteTokenById(accessKeyDBO.getTokenId());
        ProductGroupAdapter groupAdapter = accessKeysScreen.getTokenListAdapter();
        if (groupAdapter != null) {
            groupAdapter.removeGroup(tokenActualGroupModel);
        }
        // An active token was deleted: if no active token is left in the repository, the first
        // adapter group is removed. With a null adapter, only the repository changes.
        if (accessKeyDBO.getActive()) {
            if (accessKeysScreen.getAccessKeyRepository().isActiveTokenFounded()) {
                return;
            }
            ProductGroupAdapter groupAdapter2 = accessKeysScreen.getTokenListAdapter();
            if (groupAdapter2 != null) {
                groupAdapter2.removeFirstGroup();
                return;
            }
            return;
        }
        // An expired token was deleted: the last adapter group is removed only once the repository
        // holds no expired token.
        if (accessKeysScreen.getAccessKeyRepository().isExpiredTokenFounded()) {
            return;
        }
        ProductGroupAdapter groupAdapter3 = accessKeysScreen.getTokenListAdapter();
        if (groupAdapter3 != null) {
            groupAdapter3.removeLastGroup();
        }
    }
}
