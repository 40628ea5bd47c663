/*
 * Handles the outcome of the purchase-list request started by PartsListViewModel by posting a new
 * state to the model's partsList LiveData. The constructor's int decides which case invoke runs.
 */
package partslist;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class PartsListCallback implements Function1 {
	public final int switching_field;
	public final PartsListViewModel viewModel;

	public PartsListCallback(PartsListViewModel partsListViewModel, int i) {
		this.switching_field = i;
		this.viewModel = partsListViewModel;
	}

	// 0 handles the loaded purchase list, any other value the error
	@Override // Function1
	public final Object invoke(Object result) {
		switch (this.switching_field) {
			case 0:
				List list = (List) result;
				// The raw list goes through the model's converter before it is wrapped as the
				// loaded state. postValue can be called from any thread.
				viewModel.partsList.postValue(new PartsLoadedState(viewModel.modelConverter.convertPurchaseList(list)));
				break;
			default:
				// The UI state switches to error first, and then the throwable is recorded with
				// the crash logger.
				Throwable throwable = (Throwable) result;
				viewModel.partsList.postValue(ErrorState.INSTANCE);
				((BiltLogger) BiltLoggers.getBiltLogger()).recordThrowable(throwable);
				break;
		}
		// Unit is returned because Function1 has to return a value.
		return Unit.INSTANCE;
	}
}
