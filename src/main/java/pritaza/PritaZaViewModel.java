/*
 * Confirms a star rating by emitting a UI event at once while, in parallel, loading the product to
 * send an analytics event with its details. The product query runs on the IO scheduler and its
 * result is mapped on the main thread. TrackStarConfirmAction then merges that result with the
 * rating values. Subscriptions are kept in one CompositeDisposable that onCleared disposes.
 */
package pritaza;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvelio.database.dao.product.ProductDAO;
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker;

import app.crashreport.BiltLogger;
import app.util4.RxExtensions;

import com.galvelio.database.dao.product.models.ProductDBO;
import com.galvelio.database.utils.Success;
import com.galvelio.mobile.utils.ToolsUtilsKt;

import java.util.Collections;
import java.util.Map;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class PritaZaViewModel extends ViewModel {
  public final ProductDAO productDao;
  public final FirebaseAnalyticsTracker analytics;
  public final MutableLiveData eventsLiveData;
  public final CompositeDisposable disposables;

  public PritaZaViewModel(ProductDAO productDao, FirebaseAnalyticsTracker analytics) {
    this.productDao = productDao;
    this.analytics = analytics;
    this.disposables = new CompositeDisposable();
    this.eventsLiveData = new MutableLiveData();
  }

  public final MutableLiveData getEventsLiveData() {
    return this.eventsLiveData;
  }

  @Override
  public void onCleared() {
    super.onCleared();
    // Disposing here cancels any product query still in flight, so no tracking happens after the
    // view model is cleared.
    this.disposables.dispose();
  }

  public final void onConfirm(int productId, int npsScore, int origStar, float adjustedStar) {
    Single<Map<String, String>> single = this.productDao.queryProductByIdSingle(productId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        // Any result other than Success yields an empty map of analytics params.
        .map(result -> result instanceof Success
            ? ToolsUtilsKt.generateParamsForAnalytic((ProductDBO) ((Success<?>) result).getValue())
            : Collections.<String, String>emptyMap());
    final TrackStarConfirmAction trackAction = new TrackStarConfirmAction(this, npsScore, origStar, adjustedStar);
    // Query errors are only logged; no analytics event is sent for them.
    Disposable subscription = single.subscribe(trackAction::invoke, error -> BiltLogger.INSTANCE.e(error));
    RxExtensions.disposedBy(subscription, this.disposables);
    // Posted without waiting for the query, so the UI reacts even if the product lookup fails;
    // postValue also works off the main thread.
    this.eventsLiveData.postValue(new StarRatingEvent(adjustedStar));
  }
}
