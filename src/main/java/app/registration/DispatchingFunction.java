/*
 * Packs several unrelated one-argument callbacks into one class: kind picks the branch in invoke,
 * while arg and target are the captured int and object that each branch uses. Each branch casts
 * target and value to the types it expects, so a mismatched pairing throws ClassCastException.
 * Branches either return the delegate's result or perform a side effect and return unit.
 */
package app.registration;

import android.os.Parcelable;
import android.widget.Button;

import androidx.compose.foundation.lazy.layout.z2_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.downloads.RelatedProductsInfoItem;
import app.download3.ProductFileStore;
import app.guides.relatedproducts.RelatedProductsViewHolder;
import app.ui.termsofuse.TermsOfUseViewModel;
import com.galvelio.mobile.persistance.ProcedureRepositoryImpl;
import com.galvelio.mobile.screen.nps.NPSPresenter;
import com.galvelio.mobile.screen.search.regular.SearchRegularPresenter;
import java.util.Collection;
import java.util.List;
import registration.form.RegistrationFieldState;

public final class DispatchingFunction implements z10.l_2 {
  public final int kind;
  public final int arg;
  public final Object target;

  public DispatchingFunction(int arg, Object target, int kind) {
    this.kind = kind;
    this.arg = arg;
    this.target = target;
  }

  /**
   * Takes the same values as the other constructor, with target and arg in swapped order.
   */
  public DispatchingFunction(Object target, int arg, int kind) {
    this.kind = kind;
    this.target = target;
    this.arg = arg;
  }

  @Override
  public final Object invoke(Object value) {
    int kind = this.kind;

    z10.l_2 noObserver = null;

    i10.v0_2 unit = i10.v0_2.a;

    Object target = this.target;
    int arg = this.arg;
    switch (kind) {
      case 0: {
        z10.l_2 callback = (z10.l_2) target;
        RegistrationFieldState field = (RegistrationFieldState) value;
        field.getClass();
        // Replaces only the field whose id equals arg: with arg 3, a field of id 3 becomes
        // callback's result and a field of id 4 is returned unchanged.
        return field.getId() == arg ? (RegistrationFieldState) callback.invoke(field) : field;
      }
      case 1:
        return ProcedureRepositoryImpl.mapRelatedProductsInfo((ProcedureRepositoryImpl) target, arg, (RelatedProductsInfoItem) value);
      case 2: return NPSPresenter.handleSuccessBlackBoxError((NPSPresenter) target, arg, (Throwable) value);
      case 3: return SearchRegularPresenter.showSearchLoading((SearchRegularPresenter) target, arg, (l00.b_2) value);
      case 4: {
        RelatedProductsViewHolder viewHolder = (RelatedProductsViewHolder) target;
        // The label built from arg receives value plus one, so a value of 0 is passed as 1.
        int intValue = (Integer) value;
        ((Button) viewHolder.viewAllButton.getValue()).setText(viewHolder.buildViewAllLabel(arg, Integer.valueOf(intValue + 1)));
        return unit;
      }
      case 5: {
        TermsOfUseViewModel viewModel = (TermsOfUseViewModel) target;
        List list = (List) value;
        list.getClass();
        // The cache directory is looked up by arg, and the whole list is cached there.
        viewModel.cacheTermsOfUseFiles(list, ((ProductFileStore) viewModel.cacheProvider).getCacheDir(arg));
        return unit;
      }
      case 6: {
        k0.v0_2 lazyListConfig = (k0.v0_2) target;
        z2_2 marker = (z2_2) value;
        k0.h0_2 prefetchState = lazyListConfig.a;
        s1.m_2 threadLocal = s1.n_2.e;
        s1.n_2 snapshot = threadLocal.getCurrentThreadSnapshot();
        // With no current snapshot, the read observer stays null.
        z10.l_2 readObserver = snapshot != null ? snapshot.getReadObserver() : noObserver;
        // The non-observable snapshot is made current and restored immediately, before
        // onNestedPrefetch runs.
        threadLocal.restoreNonObservable(snapshot, threadLocal.makeCurrentNonObservable(snapshot), readObserver);
        ((k0.a_2) prefetchState).onNestedPrefetch(marker, arg);
        return unit;
      }
      case 7: {
        // Same sequence as kind 6, applied to the grid variant's prefetch state.
        l0.d1_2 gridCells = (l0.d1_2) target;
        z2_2 marker = (z2_2) value;
        l0.l0_2 prefetchState = gridCells.a;
        s1.m_2 threadLocal = s1.n_2.e;
        s1.n_2 snapshot = threadLocal.getCurrentThreadSnapshot();
        z10.l_2 readObserver = snapshot != null ? snapshot.getReadObserver() : noObserver;
        threadLocal.restoreNonObservable(snapshot, threadLocal.makeCurrentNonObservable(snapshot), readObserver);
        ((l0.a_2) prefetchState).onNestedPrefetch(marker, arg);
        return unit;
      }
      default: {
        Collection collection = (Collection) target;
        List list = (List) value;
        Parcelable.Creator<SnapshotStateList<Object>> creator = SnapshotStateList.CREATOR;
        // Inserts target's elements into value starting at index arg and returns addAll's boolean;
        // an arg outside 0..size throws IndexOutOfBoundsException.
        return list.addAll(arg, collection);
      }
    }
  }
}
