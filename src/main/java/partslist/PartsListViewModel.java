package partslist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import callmanager.Callback;

import checks.Requirements;

import com.galvelio.mobile.persistance.ProcedureRepository;
import com.galvelio.mobile.utils.ModelConverter;

import h00.b0_2;

import l00.a_2;
import l00.b_2;

import app.util4.RxExtensionsKt;

public final class PartsListViewModel extends ViewModel {
	public final ModelConverter modelConverter;
	/**
	 * Starts as LoadingState until PartsListCallback posts either the loaded state or the error
	 * state.
	 */
	public final MutableLiveData partsList;
	public final ProcedureRepository procedureRepository;
	public final a_2 disposables = new a_2();
	public final SavedStateHandle savedStateHandle;

	public PartsListViewModel(SavedStateHandle savedStateHandle, ProcedureRepository procedureRepository, ModelConverter modelConverter) {
		this.savedStateHandle = savedStateHandle;
		this.procedureRepository = procedureRepository;
		this.modelConverter = modelConverter;
		this.partsList = new MutableLiveData(LoadingState.INSTANCE);
	}

	public final LiveData getPartsList() {
		return partsList;
	}

	@Override // androidx.lifecycle.ViewModel
	public void onCleared() {
		super.onCleared();
		disposables.clear();
	}

	/**
	 * The argument is passed to the repository together with the product id.
	 */
	public final void updatePartsList(int i) {
		b_2 subscribe;
		// The product id must be in the saved state; if it is absent, the call goes to
		// Requirements.fail.
		Object productId = savedStateHandle.get("ARGS_PART_LIST_PRODUCT_ID");
		if (productId != null) {
			// The value is stored as a Number and narrowed with intValue.
			int intValue = ((Number) productId).intValue();
			b0_2 subscribeByDefault = RxExtensionsKt.subscribeByDefault(procedureRepository.initPurchaseListByProcedureIdRx(intValue, i));
			PartsListCallback partsListCallback = new PartsListCallback(this, 0);
			// The handler built with 0 goes first to subscribe and the one built with 1 goes
			// second.
			Callback onSuccess = new Callback(partsListCallback, 28);
			PartsListCallback partsListCallback2 = new PartsListCallback(this, 1);
			subscribe = subscribeByDefault.subscribe(onSuccess, new Callback(partsListCallback2, 29));
			// Each call adds another subscription to disposables; earlier ones are not disposed
			// here.
			RxExtensionsKt.disposedBy(subscribe, disposables);
			return;
		}
		Requirements.fail("Required value was null.");
	}
}
