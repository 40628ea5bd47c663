/*
 * Activity-result callback for a result delivered as a Map: id 0 hands it to
 * HomePageActivity.onPermissionsResult, any other id to SPHomePageActivity.onPermissionsResult.
 */
package com.galvelio.mobile.screen.home;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class HomePageResultCallback implements ActivityResultCallback {
    public final int id;

    public HomePageResultCallback(int i) {
        this.id = i;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.id;
        // The cast runs before the switch, so a non-Map result throws ClassCastException whatever
        // the id.
        Map map = (Map) obj;
        switch (i) {
            case 0:
                HomePageActivity.onPermissionsResult(map);
                return;
            default:
                SPHomePageActivity.onPermissionsResult(map);
                return;
        }
    }
}
