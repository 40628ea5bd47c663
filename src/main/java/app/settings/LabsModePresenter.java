/*
 * Fills a LabsModeView with the current labs flags and a fetched country code. Each user change is
 * written back to LabsModeModule, and a country code goes to the geolocation store. initData runs
 * the country-code fetch on the io scheduler and fills the view on the main thread. The
 * subscription is kept in the shared disposables container, which clearDisposable empties.
 * Handlers look up the view each time and skip it when it is null. A handler called while no view
 * is attached still updates the module but shows nothing.
 */
package app.settings;

import android.content.Context;

import analytics5.AnalyticTracker;

import app.crashreport.BiltLogger;

import app.geolocation.GeoRepository;
import app.geolocation.GeolocationRepository;


import app.util4.RxExtensions;

import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase;
import com.galvelio.mobile.screen.presenter.BasePresenter;
import com.galvelio.mobile.utils.LabsModeModule;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class LabsModePresenter extends BasePresenter {
   public final LabsModeModule labsModeModule;
   public final AnalyticTracker screenTracker;
   public final GeoRepository countryCodeStore;
   public final GetCountryCodeUseCase countryCodeUseCase;
   public final Context context;
   public final CompositeDisposable disposables;

   public LabsModePresenter(LabsModeModule labsModeModule, AnalyticTracker screenTracker, GeoRepository countryCodeStore, GetCountryCodeUseCase countryCodeUseCase, Context context) {
      super();
      // Each getClass() throws NullPointerException for a null argument before any field is
      // assigned.
      labsModeModule.getClass();
      screenTracker.getClass();
      countryCodeStore.getClass();
      countryCodeUseCase.getClass();
      context.getClass();
      this.labsModeModule = labsModeModule;
      this.screenTracker = screenTracker;
      this.countryCodeStore = countryCodeStore;
      this.countryCodeUseCase = countryCodeUseCase;
      this.context = context;
      this.disposables = new CompositeDisposable();
   }

   public final void clearDisposable() {
      // clear disposes every subscription the container holds, which cancels a fetch that is still
      // pending. Unlike dispose, it leaves the container usable, so a later initData still
      // registers its subscription.
      this.disposables.clear();
   }

   // Fetches the country code on the io scheduler and handles the result on the main thread.
   public final void initData() {
      io.reactivex.rxjava3.core.Single<String> countryCode = this.countryCodeUseCase.invoke().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      // Errors go to their own consumer (logged), so a failed fetch never reaches the success handler.
      Disposable disposable = countryCode.subscribe(this::initViewValues, throwable -> BiltLogger.INSTANCE.e(throwable));
      disposable.getClass();
      RxExtensions.disposedBy(disposable, this.disposables);
   }

   // view is read again before each call, and each call is skipped while it is null. The country code comes from the fetch.
   private void initViewValues(String countryCode) {
      if (getView() != null) ((LabsModeView) getView()).initDisplayNpsCheckBox(labsModeModule.isDisplayNpsPopup());
      if (getView() != null) ((LabsModeView) getView()).initDisplayRatingPopupCheckbox(labsModeModule.isDisplayRatingPopup());
      if (getView() != null) ((LabsModeView) getView()).initDontPreFillCheckbox(labsModeModule.isDontPreFillUserInfo());
      if (getView() != null) ((LabsModeView) getView()).initCountryCodeValue(countryCode);
      if (getView() != null) ((LabsModeView) getView()).initHideStatusCheckbox(labsModeModule.isHideStatus());
      if (getView() != null) ((LabsModeView) getView()).initAnalyticsCheckbox(labsModeModule.isAnalyticsEnabled(context));
      if (getView() != null) ((LabsModeView) getView()).initShowModelIntegrationIdInSearchCheckbox(labsModeModule.isShowModelIntegrationIdInSearch());
   }

   public final void onAnalyticsChecked(boolean isChecked) {
      this.labsModeModule.updateAnalyticsEnabled(isChecked);
   }

   /**
    * The view is read twice so that hideKeyboard runs before closeScreen. Each call is skipped if
    * no view is attached at that moment.
    */
   public final void onCloseClicked() {
      LabsModeView view = (LabsModeView)this.getView();
      if (view != null) {
         view.hideKeyboard();
      }

      view = (LabsModeView)this.getView();
      if (view != null) {
         view.closeScreen();
      }

   }

   /**
    * Only asks the view to show the dialog; no flag is changed here.
    */
   public final void onDisableLabsModeClicked() {
      LabsModeView view = (LabsModeView)this.getView();
      if (view != null) {
         view.showDisableLabsModeDialog();
      }

   }

   /**
    * Each on...Checked handler passes the new state straight to its LabsModeModule update method
    * and does not refresh the view.
    */
   public final void onDisplayNpsChecked(boolean isChecked) {
      this.labsModeModule.updateFlagDisplayNpsModelScreen(isChecked);
   }

   public final void onDisplayRatingPopupChecked(boolean isChecked) {
      this.labsModeModule.updateFlagDisplayRatingPopup(isChecked);
   }

   public final void onDontPreFillChecked(boolean isChecked) {
      this.labsModeModule.updateFlagDontPreFillUserInfo(isChecked);
   }

   public final void onHideStatusChecked(boolean isChecked) {
      this.labsModeModule.updateFlagHideStatus(isChecked);
   }

   /**
    * A null url throws at getClass(). Otherwise the string goes to updateServerUrl unchanged,
    * since this method neither trims nor checks it.
    */
   public final void onSaveUrlClicked(String url) {
      url.getClass();
      this.labsModeModule.updateServerUrl(url);
   }

   public final void onShowModelIntegrationIdChecked(boolean isChecked) {
      this.labsModeModule.updateShowModelIntegrationIdInSearch(isChecked);
   }

   /**
    * Requires countryCodeStore to be a GeolocationRepository. Any other GeoRepository
    * implementation throws ClassCastException at the cast.
    */
   public final void saveCountryCode(String countryCodeString) {
      countryCodeString.getClass();
      ((GeolocationRepository)this.countryCodeStore).saveCountryCode(countryCodeString);
   }

   /**
    * Reports the fixed name "Labs mode" on every call, so calling it twice reports the screen
    * twice.
    */
   public final void trackScreen() {
      this.screenTracker.trackScreen("Labs mode");
   }
}
