/*
 * Holds the support screen state as a read-only StateFlow. At construction, the state is seeded
 * with a fixed list of four items: missing or broken parts, trouble finding a product, contacting
 * support, and FAQ.
 */
package app.support.di;

import androidx.lifecycle.ViewModel;

import app.support3.BiltSupportState;
import app.support3.SupportItem;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;

public final class SupportViewModel extends ViewModel {
  public final StateFlow<BiltSupportState> state;

  public SupportViewModel() {
    MutableStateFlow<BiltSupportState> mutableState = StateFlowKt.MutableStateFlow(new BiltSupportState());
    this.state = FlowKt.asStateFlow(mutableState);
    // Retry until the support items are stored atomically.
    while (true) {
      BiltSupportState value = mutableState.getValue();
      BiltSupportState updatedState = value.copy(CollectionsKt.listOf(new SupportItem[]{SupportItem.MISSING_BROKEN_PARTS, SupportItem.TROUBLE_FINDING_MY_PRODUCT, SupportItem.CONTACT_BILT_SUPPORT, SupportItem.FAQ}));
      // compareAndSet fails only if another writer replaced the value between the read and the
      // write; in that case the copy is rebuilt from the new value.
      if (mutableState.compareAndSet(value, updatedState)) {
        return;
      }
    }
  }

  public final StateFlow<BiltSupportState> getState() {
    return this.state;
  }
}
