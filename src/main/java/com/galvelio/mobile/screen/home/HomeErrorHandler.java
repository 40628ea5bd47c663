/*
 * Routes one argument to one of eighteen static handlers on the home and settings screens, chosen
 * by an id fixed at construction. The argument is cast to whatever that handler takes: Throwable
 * for the error-logging ids, List for ids 2, 12, 13 and 16, Bundle for ids 4 and 6. The caller
 * must therefore pair each id with an argument of the matching type, or invoke throws
 * ClassCastException. No state is kept between calls; the handler's return value is passed back
 * unchanged.
 */
package com.galvelio.mobile.screen.home;

import android.os.Bundle;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HomeErrorHandler implements Function1 {
    /**
     * Selects the branch; it holds no screen reference, so every handler reached from here is
     * static.
     */
    public final int id;

    public HomeErrorHandler(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object myStuffListLoaded;
        Object onTokensResult;
        Object updateDataAfterLogoutError;
        Object onAccountSettingsResult;
        switch (this.id) {
            case 0:
                return SPHomePageActivity$updateMyStuff$1$1.logError((Throwable) obj);
            case 1:
                return SettingsFragment$updateMyStuff$1$1.logError((Throwable) obj);
            case 2:
                myStuffListLoaded = HomePageActivity.onMyStuffListLoaded((List) obj);
                return myStuffListLoaded;
            case 3:
                return HomePageActivity.logUpdateMyStuffError((Throwable) obj);
            case 4:
                onAccountSettingsResult = HomePageActivity.onAccountSettingsResult((Bundle) obj);
                return onAccountSettingsResult;
            case 5:
                return HomePageActivity.logMyStuffError((Throwable) obj);
            case 6:
                onTokensResult = HomePageActivity.onTokensResult((Bundle) obj);
                return onTokensResult;
            case 7:
                updateDataAfterLogoutError = HomePageHelper.logUpdateDataAfterLogoutError((Throwable) obj);
                return updateDataAfterLogoutError;
            case 8:
                return HomePageHelper.logCopyTutorialVdsError((Throwable) obj);
            case 9:
                return HomePresenter.logLogoutError((Throwable) obj);
            case 10:
                return HomePresenter.logLocalDeleteError((Throwable) obj);
            case 11:
                return HomePresenter.logDeleteMyStuffError((Throwable) obj);
            case 12:
                return SPHomePageActivity.onMyStuffListLoaded((List) obj);
            case 13:
                return SPHomePageActivity.onRegisteredProductsLoaded((List) obj);
            case 14:
                return SPHomePageActivity.logMyStuffError((Throwable) obj);
            case 15:
                return SPHomePageActivity.logRegisteredProductsError((Throwable) obj);
            case 16:
                return SettingsFragment.onReceiptsUploaded((List) obj);
            // Takes 17 and every value outside 0–16, including negatives, and always treats obj as
            // a Throwable.
            default:
                return SettingsFragment.logUploadReceiptsError((Throwable) obj);
        }
    }
}
