/*
 * Holds the FAQ list shown on the support screen. The constructor fills the state once with eight
 * fixed questions, picking the language-switch question by whether the session reports a tablet,
 * and exposes the state read-only.
 */
package app.support2;

import androidx.lifecycle.ViewModel;

import brands.AndroidResourceProvider;
import brands.AppSession;

import kotlin.collections.CollectionsKt;

import app.support3.ProductRepository;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FaqViewModel extends ViewModel {
    public final AppSession productInfo;
    public final StateFlow<FaqListState> state;

    public FaqViewModel(AppSession appSession) {
        super();
        appSession.getClass();
        this.productInfo = appSession;
        MutableStateFlow<FaqListState> mutableStateFlow = StateFlowKt.MutableStateFlow(new FaqListState());
        // The mutable flow lives only in a local variable, so after construction nothing in this
        // class can change the published state.
        this.state = FlowKt.asStateFlow(mutableStateFlow);
        // Atomically replace the state with the FAQ entries; tablets get their own language-switch entry
        MutableStateFlow<FaqListState> stateFlowImpl;
        FaqListState value;
        // Retries until compareAndSet sees the same value that was read, so a write landing
        // between getValue and the set causes a retry instead of being overwritten.
        do {
            stateFlowImpl = mutableStateFlow;
        } while (!stateFlowImpl.compareAndSet(value = stateFlowImpl.getValue(), value.copy(CollectionsKt.listOf(new ProductRepository[]{ProductRepository.I_CANNOT_FIND_MY_PRODUCT, ProductRepository.CAN_I_USE_APP_WITHOUT_INTERNET, ProductRepository.HOW_DO_I_CONTACT_MANUFACTURER, ProductRepository.WHAT_DO_I_DO_IF_I_NEED_REPLACEMENT_PARTS, ((AndroidResourceProvider) this.productInfo).isTablet() ? ProductRepository.HOW_DO_I_SWITCH_LANGUAGES_TABLET : ProductRepository.HOW_DO_I_SWITCH_LANGUAGES, ProductRepository.CAN_I_VIEW_ON_LAPTOP, ProductRepository.WHEN_I_TRY_TO_USE_MY_INSTRUCTIONS_APP_CLOSES, ProductRepository.WHAT_IF_MY_3D_INSTRUCTIONS_DOES_NOT_MATCH}))));
    }

    public final StateFlow<FaqListState> getState() {
        return this.state;
    }
}
