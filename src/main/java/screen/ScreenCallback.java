/*
 * One Function1 class whose $r8$classId picks one of nine callbacks for AccessKeysScreen. They
 * handle a token list, errors, a Disposable, the add-token result, a product root to refresh and
 * open, and a terms-of-use entity. Several cases post UI work through activity.runOnUiThread with
 * a ScreenRunnable mode. Case 4 chains two ProductDownloadHandler modes: refresh the cache, reload
 * the product, then download and open it. The subscription is tied to the screen's disposables.
 */
package screen;

import app.guides.adapter.ProductGroupAdapter;

import android.content.Context;
import android.content.Intent;

import api.dto.ProductDTO;
import api.dto.ProductRootDTO;

import com.galvelio.mobile.features.termsofuse.TermsOfUseActivity;

import app.ui.binding.TokensFragmentBinding;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import handlers.IndexedErrorHandler;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import lambdas.IndexedRunnable;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggers;

import app.mapper.ProductCacheApi;
import app.mapper.ProductCacheRepository;

import app.result2.RequestResult;

import app.util4.RxExtensions;

import app.geolocation.CallbackDispatcher;
import rxcallbacks.FunctionDispatcher;

import termsofuse.TermsOfUseEntity;

import kotlin.jvm.functions.Function1;

public final class ScreenCallback implements Function1 {
    public final int $r8$classId;
    public final AccessKeysScreen this$0;

    public ScreenCallback(AccessKeysScreen accessKeysScreen, int i) {
        this.$r8$classId = i;
        this.this$0 = accessKeysScreen;
    }

    @Override // z10.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                List list = (List) obj;
                AccessKeysScreen accessKeysScreen = this.this$0;
                // Posts the list to the UI thread, wrapped in an IndexedRunnable with index 17.
                accessKeysScreen.activity.runOnUiThread(new IndexedRunnable(17, accessKeysScreen, list));
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                AccessKeysScreen accessKeysScreen = this.this$0;
                // Re-enables adding, shows the invalid-token dialog through ScreenRunnable mode 2
                // and records the throwable with the shared logger.
                accessKeysScreen.enableAddToken();
                accessKeysScreen.activity.runOnUiThread(new ScreenRunnable(accessKeysScreen, 2));
                ((BiltLogger) BiltLoggers.getBiltLogger()).recordThrowable(th);
                return Unit.INSTANCE;
            }
            case 2: {
                Disposable disposable = (Disposable) obj;
                // Receives a Disposable and shows the loading state.
                this.this$0.showLoadingState();
                return Unit.INSTANCE;
            }
            case 3: {
                final boolean booleanValue = ((Boolean) obj).booleanValue();
                final AccessKeysScreen accessKeysScreen2 = this.this$0;
                accessKeysScreen2.enableAddToken();
                accessKeysScreen2.hideKeyboard();
                // true shows the token-exists dialog (mode 1). false expands the first group (mode
                // 0), clears any pending token and reloads tokens from the database with false.
                if (booleanValue) {
                    accessKeysScreen2.activity.runOnUiThread(new ScreenRunnable(accessKeysScreen2, 1));
                } else {
                    accessKeysScreen2.activity.runOnUiThread(new ScreenRunnable(accessKeysScreen2, 0));
                    if (accessKeysScreen2.pendingToken != null) {
                        accessKeysScreen2.pendingToken = null;
                    }
                    accessKeysScreen2.loadTokensFromDB(false);
                }
                // In both outcomes the token field is emptied and loses focus.
                TokensFragmentBinding tokensFragmentBinding = accessKeysScreen2.binding;
                tokensFragmentBinding.tokenIdField.setText("");
                tokensFragmentBinding.tokenIdField.clearFocus();
                return Unit.INSTANCE;
            }
            case 4: {
                final ProductRootDTO productRootDTO = (ProductRootDTO) obj;
                final ProductDTO productDTO = productRootDTO.getProductDTO();
                final AccessKeysScreen accessKeysScreen3 = this.this$0;
                Lazy lazy = accessKeysScreen3.vdsFileManager;
                ProductCacheApi productCacheApi = (ProductCacheApi) lazy.getValue();
                String productIntegrationId = productDTO.getProductIntegrationId();
                // Without an integration id nothing is loaded, and the callback just returns Unit.
                if (productIntegrationId != null) {
                    // Update the cached product first, then reload it and handle the refreshed result
                    Single<RequestResult> localProduct = ((ProductCacheRepository) productCacheApi).getLocalProductDBOByProductIntegrationId(productIntegrationId);
                    ProductDownloadHandler updateHandler = new ProductDownloadHandler(accessKeysScreen3, productDTO, 0);
                    // FunctionDispatcher adapts mode 0 to the flatMapCompletable mapper. An empty
                    // or failed lookup completes without an update.
                    Completable updated = localProduct.flatMapCompletable(new FunctionDispatcher(updateHandler, 7));
                    ProductCacheApi productCacheApi2 = (ProductCacheApi) lazy.getValue();
                    String productIntegrationId2 = productDTO.getProductIntegrationId();
                    // The id is read and null-checked again. If it is null here, the Completable
                    // is never subscribed, so no update runs.
                    if (productIntegrationId2 != null) {
                        Single andThen = updated.andThen(((ProductCacheRepository) productCacheApi2).getLocalProductDBOByProductIntegrationId(productIntegrationId2));
                        // andThen makes the reload wait until the cache update completes. The
                        // chain then passes through RxExtensions.subscribeByDefault before it is
                        // subscribed.
                        Single scheduled = RxExtensions.subscribeByDefault(andThen);
                        ProductDownloadHandler resultHandler = new ProductDownloadHandler(accessKeysScreen3, productDTO, 1);
                        CallbackDispatcher consumer = new CallbackDispatcher(resultHandler, 27);
                        IndexedErrorHandler errorHandler = new IndexedErrorHandler(27);
                        // Successes go to mode 1 through one CallbackDispatcher. Errors go to an
                        // IndexedErrorHandler wrapped in another CallbackDispatcher.
                        Disposable disposable = scheduled.subscribe(consumer, new CallbackDispatcher(errorHandler, 28));
                        // Adding the subscription to the screen's disposables lets it be disposed
                        // together with them.
                        RxExtensions.disposedBy(disposable, accessKeysScreen3.disposables);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Throwable th = (Throwable) obj;
                this.this$0.onError(th);
                return Unit.INSTANCE;
            }
            case 6: {
                Throwable th = (Throwable) obj;
                AccessKeysScreen accessKeysScreen = this.this$0;
                accessKeysScreen.enableAddToken();
                // Same steps as case 1: re-enable adding, show the invalid-token dialog, record
                // the throwable.
                accessKeysScreen.activity.runOnUiThread(new ScreenRunnable(accessKeysScreen, 2));
                ((BiltLogger) BiltLoggers.getBiltLogger()).recordThrowable(th);
                return Unit.INSTANCE;
            }
            case 7: {
                TermsOfUseEntity termsOfUseEntity = (TermsOfUseEntity) obj;
                Context context = this.this$0.activity;
                Intent intent = new Intent(context, TermsOfUseActivity.class);
                // The entity's token id travels under the extra key tokenid, and
                // TermsOfUseActivity is started from the screen's activity.
                intent.putExtra("tokenid", termsOfUseEntity.getTokenId());
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                Throwable th2 = (Throwable) obj;
                // Any id not listed above is handled like case 5, by delegating to onError.
                this.this$0.onError(th2);
                return Unit.INSTANCE;
            }
        }
    }
}
