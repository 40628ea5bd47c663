/*
 * Flow collector that ignores each emitted value and sets the view model's uploadStatusMutable
 * state flow to true.
 */
package account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TrueValueCollector implements FlowCollector<Object> {
    public final ReceiptUploadViewModel state;

    public TrueValueCollector(ReceiptUploadViewModel receiptUploadViewModel) {
        state = receiptUploadViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        MutableStateFlow uploadStatus = state.uploadStatusMutable;
        Boolean value = Boxing.boxBoolean(true);
        // Repeated emissions store the same true, and a StateFlow skips values equal to its
        // current one, so collectors see only the first change.
        uploadStatus.setValue(value);
        return Unit.INSTANCE;
    }
}
