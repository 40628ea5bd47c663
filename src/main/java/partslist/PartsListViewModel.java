/*
 * Holds the parts list screen's state as LiveData that starts as loading and changes to loaded or
 * error when a purchase-list request finishes. updatePartsList reads the product id from the saved
 * state and asks ProcedureRepository for the list through an Rx Single. It routes success and
 * failure to two PartsListCallback instances that post to partsList. Each subscription is added to
 * a CompositeDisposable, which onCleared clears.
 */
package partslist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.galvelio.mobile.persistance.ProcedureRepository;
import com.galvelio.mobile.utils.ModelConverter;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.util4.RxExtensions;

public final class PartsListViewModel extends ViewModel {
	public final ModelConverter modelConverter;
	public final MutableLiveData partsList;
	public final ProcedureRepository procedureRepository;
	public final CompositeDisposable disposables = new CompositeDisposable();
	public final SavedStateHandle savedStateHandle;

	public PartsListViewModel(SavedStateHandle savedStateHandle, ProcedureRepository procedureRepository, ModelConverter modelConverter) {
		this.savedStateHandle = savedStateHandle;
		this.procedureRepository = procedureRepository;
		this.modelConverter = modelConverter;
		// Observers see the loading state until the first request finishes.
		this.partsList = new MutableLiveData(LoadingState.INSTANCE);
	}

	/**
	 * Observers get the data through the read-only LiveData type.
	 */
	public final LiveData getPartsList() {
		return partsList;
	}

	@Override // androidx.lifecycle.ViewModel
	public void onCleared() {
		super.onCleared();
		// Clearing disposes every subscription still held, so requests still in flight stop
		// reporting after the model is cleared.
		disposables.clear();
	}

	public final void updatePartsList(int i) {
		Disposable subscribe;
		// The product id must be in the saved state; if it is absent, the call goes to
		// an IllegalArgumentException.
		Object productId = savedStateHandle.get("ARGS_PART_LIST_PRODUCT_ID");
		if (productId != null) {
			// The stored value may be any Number and is read as an int.
			int intValue = ((Number) productId).intValue();
			// The method's argument is passed unchanged to the repository as the second value,
			// after the product id.
			Single subscribeByDefault = RxExtensions.subscribeByDefault(procedureRepository.initPurchaseListByProcedureIdRx(intValue, i));
			PartsListCallback partsListCallback = new PartsListCallback(this, 0);
			io.reactivex.rxjava3.functions.Consumer onSuccess = partsListCallback::invoke;
			PartsListCallback partsListCallback2 = new PartsListCallback(this, 1);
			// Callback 0 takes the loaded list and callback 1 takes the error.
			subscribe = subscribeByDefault.subscribe(onSuccess, partsListCallback2::invoke);
			// Tracking the subscription here is what lets onCleared dispose it.
			RxExtensions.disposedBy(subscribe, disposables);
			return;
		}
		throw new IllegalArgumentException("Required value was null.");
	}
}
