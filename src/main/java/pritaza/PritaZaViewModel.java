package pritaza;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvelio.database.dao.product.ProductDAO;
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker;

import app.accessories.ui.AccessoriesSwitchFunction;
import app.accesskey.FunctionMapper;
import app.ui.termsofuse.ForwardingCallback;
import app.util4.RxExtensionsKt;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Confirms a rating: tracks it in analytics against the product and emits a StarRatingEvent to the
 * UI.
 */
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
    // Disposing here cancels a product query still running when the view model is cleared, so its
    // callbacks do not fire afterwards.
    this.disposables.dispose();
  }

  /**
   * The event is posted at once and does not wait for the query. Analytics tracking is attached
   * only to the query's success callback.
   */
  public final void onConfirm(int productId, int npsScore, int origStar, float adjustedStar) {
    // The database query runs on the io scheduler, and its result is handled on the main thread.
    Single single = this.productDao.queryProductByIdSingle(productId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    final AccessoriesSwitchFunction caseFunction = new AccessoriesSwitchFunction(22);
    single = single.map(new FunctionMapper(caseFunction, 29));
    final TrackStarConfirmAction trackAction = new TrackStarConfirmAction(this, npsScore, origStar, adjustedStar);
    ForwardingCallback onSuccess = new ForwardingCallback(trackAction, 23);
    final AccessoriesSwitchFunction errorFunction = new AccessoriesSwitchFunction(23);
    ForwardingCallback onError = new ForwardingCallback(errorFunction, 24);
    Disposable subscription = single.subscribe(onSuccess, onError);
    RxExtensionsKt.disposedBy(subscription, this.disposables);
    this.eventsLiveData.postValue(new StarRatingEvent(adjustedStar));
  }
}
