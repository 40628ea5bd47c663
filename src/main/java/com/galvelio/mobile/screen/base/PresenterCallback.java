/*
 * One object that implements several listener interfaces, each forwarding to the Function1 stored
 * at construction. Only accept uses type; it routes the value to static handlers on the
 * instruction, NPS, product-info and registered presenters. dispose removes the callback from
 * SnapshotKt.i under the snapshot lock and then advances the global snapshot. onActivityResult
 * passes the result to LoginFragment.f. onComplete reports a task's success flag to the callback
 * and logs whether Firebase Remote Config fetched.
 */
package com.galvelio.mobile.screen.base;

import androidx.activity.result.ActivityResult;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggers;

import com.galvelio.mobile.screen.nps.NPSPresenter;
import com.galvelio.mobile.screen.productinfo.ProductInfoPresenter;
import com.galvelio.mobile.screen.registration.RegisteredPresenter;
import com.facebook.login.LoginFragment;

import androidx.activity.result.ActivityResultCallback;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.snapshots.SnapshotKt;

import kotlin.jvm.functions.Function1;

public final class PresenterCallback implements n00.f_2, ActivityResultCallback, yr.f_2, s1.i_2 {
    public final Function1 callback;
    public final int type;

    public PresenterCallback(Function1 callback, int type) {
      this.type = type;
      this.callback = callback;
   }

   /**
    * Types 0 to 11 each have a handler. Every other value, including 12 and any negative, goes to
    * acceptMarketingImage. The callback must be the kind that handler expects.
    */
   public final void accept(Object value) {
      switch(this.type) {
      case 0:
         InstructionPresenter.forwardSaveResult(value, this.callback);
         return;
      case 1:
         InstructionPresenter.forwardProductNameResult(value, this.callback);
         return;
      case 2:
         InstructionPresenter.notifyManufacturerLogo(value, this.callback);
         return;
      case 3:
         InstructionPresenter.forwardClickCallback(value, this.callback);
         return;
      case 4:
         NPSPresenter.acceptSendNpsAnalyticsError(value, this.callback);
         return;
      case 5:
         NPSPresenter.acceptInitDataError(value, this.callback);
         return;
      case 6:
         NPSPresenter.acceptLoadManufactureLogoError(value, this.callback);
         return;
      case 7:
         ProductInfoPresenter.invokeQRCodeAnalyticConsumerTwo(value, this.callback);
         return;
      case 8:
         ProductInfoPresenter.invokeManufacturerLogosConsumerTwo(value, this.callback);
         return;
      case 9:
         ProductInfoPresenter.invokeRegistrationsZeroTwoConsumer(value, this.callback);
         return;
      case 10:
         ProductInfoPresenter.invokeRegistrationsConsumerTwo(value, this.callback);
         return;
      case 11:
         RegisteredPresenter.acceptInitValue(value, this.callback);
         return;
      default:
         RegisteredPresenter.acceptMarketingImage(value, this.callback);
      }
   }

   // Unregisters the callback from the global observers, then advances the global snapshot.
   public final void dispose() {
      Function1 observer = this.callback;
      // The lock makes reading SnapshotKt.i, removing the observer, and writing the new list back
      // one step. minus returns a new list rather than editing in place. Without the lock, a
      // concurrent update to the same field could be overwritten and lost.
      synchronized(SnapshotKt.getLock()) {
         SnapshotKt.i = CollectionsKt.minus((Iterable)SnapshotKt.i, observer);
      }

      // The snapshot is advanced after the lock is released, once the observer is already gone
      // from the list.
      SnapshotKt._access$advanceGlobalSnapshot();
   }

   public final void onActivityResult(Object result) {
      // The result must be an ActivityResult; anything else fails the cast.
      LoginFragment.f(this.callback, (ActivityResult)result);
   }

   public final void onComplete(yr.l_2 task) {
      // The callback gets the boxed success flag before anything is logged, so it runs even if
      // logging fails.
      Boolean successful = task.isSuccessful();
      this.callback.invoke(successful);
      // isSuccessful is queried a second time here to choose the tag-logged message.
      if (task.isSuccessful()) {
         ((BiltLogger)BiltLoggers.getBiltLogger()).debugTagged("FirebaseRemoteConfig", "FRC fetched");
      } else {
         ((BiltLogger)BiltLoggers.getBiltLogger()).debugTagged("FirebaseRemoteConfig", "FRC didn't fetch");
      }
   }
}
