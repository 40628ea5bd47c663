package screen;

import app.accesskey.AccessKeyRepositoryImpl;

import accesskey.AccessKeyMapper;

import app.coroutines.SwitchLambda;

import app.guides.adapter.TokenItemListener;

import app.tokens.TokenActualGroupModel;

import app.tokens.TokenProductChildModel;

import app.util4.RxExtensionsKt;

import expandable.GroupAdapter;

import com.galvelio.database.dao.access_key.AccessKeyDBO;

public final class AccessKeyClickListener implements TokenItemListener {
    public final AccessKeysScreen viewModel;

    public AccessKeyClickListener(AccessKeysScreen accessKeysScreen) {
        this.viewModel = accessKeysScreen;
    }

    @Override
    public void onProductClick(TokenProductChildModel tokenProductChildModel) {
        tokenProductChildModel.getClass();
        AccessKeysScreen accessKeysScreen = this.viewModel;
        // Earlier subscriptions are cleared before this one is added, so the container holds at
        // most this click's request.
        accessKeysScreen.disposables.clear();
        h00.b0_2 request = AccessKeysScreen._access$getGetProductFromApiByProductIntegrationIdUseCase(accessKeysScreen).invoke(tokenProductChildModel.getProductIntegrationId(), ((AccessKeyRepositoryImpl) AccessKeysScreen._access$getAccessKeyRepository(accessKeysScreen)).getAllTokenSHA());
        h00.b0_2 single = RxExtensionsKt.subscribeByDefault(request);
        SwitchLambda switchLambda = new SwitchLambda(29, this.viewModel, tokenProductChildModel);
        ScreenCallback screenCallback = new ScreenCallback(this.viewModel, 8);
        // Success goes to the SwitchLambda through kind 0 and errors go to the ScreenCallback
        // through kind 1, matching the casts in TaggedListener.accept.
        l00.b_2 disposable = single.subscribe(new TaggedListener(switchLambda, 0), new TaggedListener(screenCallback, 1));
        disposable.getClass();
        this.viewModel.disposables.add(disposable);
    }

    @Override
    public void onTokenDeleteClick(TokenActualGroupModel tokenActualGroupModel) {
        tokenActualGroupModel.getClass();
        AccessKeyDBO accessKeyDBO = AccessKeyMapper.INSTANCE.mapToDB(tokenActualGroupModel);
        AccessKeysScreen accessKeysScreen = this.viewModel;
        ((AccessKeyRepositoryImpl) AccessKeysScreen._access$getAccessKeyRepository(accessKeysScreen)).deleteTokenById(accessKeyDBO.getTokenId());
        GroupAdapter groupAdapter = accessKeysScreen.tokenListAdapter;
        if (groupAdapter != null) {
            groupAdapter.removeGroup(tokenActualGroupModel);
        }
        // After the deletion, an active token's removal drops the first group once no active token
        // is left. An inactive token's removal drops the last group once no expired token is left.
        if (accessKeyDBO.getActive()) {
            if (((AccessKeyRepositoryImpl) AccessKeysScreen._access$getAccessKeyRepository(accessKeysScreen)).isActiveTokenFounded()) {
                return;
            }
            GroupAdapter groupAdapter2 = accessKeysScreen.tokenListAdapter;
            if (groupAdapter2 != null) {
                groupAdapter2.removeFirstGroup();
                return;
            }
            return;
        }
        if (((AccessKeyRepositoryImpl) AccessKeysScreen._access$getAccessKeyRepository(accessKeysScreen)).isExpiredTokenFounded()) {
            return;
        }
        GroupAdapter groupAdapter3 = accessKeysScreen.tokenListAdapter;
        if (groupAdapter3 != null) {
            groupAdapter3.removeLastGroup();
        }
    }
}
