/*
 * Supplies the Rx callbacks of a terms-of-use view model as one Function1 class: id picks the
 * step, and each step either writes to the model's state or list LiveData or builds the next Rx
 * source. Error steps publish an Error carrying the throwable's message, which may be null. Steps
 * run for effect return Unit, while ids 2 and 3 return sources for a flatMap.
 */
package app.ui.termsofuse;

import androidx.lifecycle.MutableLiveData;

import app.accesskey.FunctionMapper;
import app.cache.LambdaDispatcher;
import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggers;
import app.download3.ProductFileStore;
import app.download4.ConnectorServiceImpl;
import app.support.TermsOfUseRepository;
import termsofuse.TermsOfUseEntity;

import com.galvelio.database.dao.access_key.AccessKeyDBO;

import java.net.UnknownHostException;
import java.util.List;

/**
 * Callbacks of {@link TermsOfUseViewModel}, selected by {@code id}.
 */
public final class TermsOfUseHandler implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final TermsOfUseViewModel viewModel;

    public TermsOfUseHandler(TermsOfUseViewModel termsOfUseViewModel, int id) {
        this.id = id;
        this.viewModel = termsOfUseViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0, 1 and 6 behave the same way: log, then publish Error.
        switch (this.id) {
            case 0:
                Throwable th2 = (Throwable) obj;
                ((BiltLogger) BiltLoggers.getBiltLogger()).recordThrowable(th2);
                // MutableLiveData.setValue must be called on the main thread, so this step must be
                // observed there.
                this.viewModel.termsOfUseStateMutable.setValue(new Error(th2.getMessage()));
                return kotlin.Unit.INSTANCE;
            case 1:
                Throwable th3 = (Throwable) obj;
                ((BiltLogger) BiltLoggers.getBiltLogger()).recordThrowable(th3);
                this.viewModel.termsOfUseStateMutable.setValue(new Error(th3.getMessage()));
                return kotlin.Unit.INSTANCE;
            case 2:
                AccessKeyDBO dBO = (AccessKeyDBO) obj;
                // Resolves an access key to the single of its terms of use, looked up by token id.
                return ((TermsOfUseRepository) this.viewModel.termsOfUseRepository).getTermsOfUseByTokenIdRx(dBO.getTokenId());
            case 3:
                TermsOfUseEntity termsOfUseEntity = (TermsOfUseEntity) obj;
                String termsOfUseExternalFileId = termsOfUseEntity.getTermsOfUseExternalFileId();
                // A missing external file id is requested as the empty string rather than failing.
                if (termsOfUseExternalFileId == null) {
                    termsOfUseExternalFileId = "";
                }
                return ((ConnectorServiceImpl) this.viewModel.fileService).downloadFileWithExternalFileId(termsOfUseExternalFileId).flatMap(new FunctionMapper(new LambdaDispatcher(termsOfUseEntity, 2), 11));
            case 4:
                Throwable th4 = (Throwable) obj;
                ((BiltLogger) BiltLoggers.getBiltLogger()).recordThrowable(th4);
                MutableLiveData stateMutable = this.viewModel.termsOfUseStateMutable;
                // A host lookup failure is shown as no connection instead of a generic error; id 7
                // does the same without logging.
                if (th4 instanceof UnknownHostException) {
                    stateMutable.setValue(NoConnection.INSTANCE);
                } else {
                    stateMutable.setValue(new Error(th4.getMessage()));
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                List list = (List) obj;
                // Loading ends before the list is set, so a list observer already sees a
                // non-loading state.
                this.viewModel.termsOfUseStateMutable.setValue(new LoadingState(false));
                this.viewModel.termsOfUseListMutable.setValue(list);
                return kotlin.Unit.INSTANCE;
            case 6:
                Throwable th5 = (Throwable) obj;
                ((BiltLogger) BiltLoggers.getBiltLogger()).recordThrowable(th5);
                this.viewModel.termsOfUseStateMutable.setValue(new Error(th5.getMessage()));
                return kotlin.Unit.INSTANCE;
            case 7:
                Throwable th6 = (Throwable) obj;
                MutableLiveData stateMutable2 = this.viewModel.termsOfUseStateMutable;
                if (th6 instanceof UnknownHostException) {
                    stateMutable2.setValue(NoConnection.INSTANCE);
                } else {
                    stateMutable2.setValue(new Error(th6.getMessage()));
                }
                return kotlin.Unit.INSTANCE;
            // Expects a Pair of a numeric product id and one entity, e.g. (7, e), and caches e
            // into product 7's cache directory.
            default:
                kotlin.Pair pair = (kotlin.Pair) obj;
                List listOf = kotlin.collections.CollectionsKt.listOf(pair.getSecond());
                TermsOfUseViewModel termsOfUseViewModel = this.viewModel;
                Object first = pair.getFirst();
                int intValue = ((Number) first).intValue();
                termsOfUseViewModel.cacheTermsOfUseFiles(listOf, ((ProductFileStore) termsOfUseViewModel.cacheProvider).getCacheDir(intValue));
                return kotlin.Unit.INSTANCE;
        }
    }
}
