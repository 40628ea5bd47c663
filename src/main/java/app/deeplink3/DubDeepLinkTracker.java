/*
 * Implements DubDeepLinksRepository by wrapping the raw link string in a DubDeepLink and
 * forwarding it to DubDeepLinksApi as a suspending call.
 */
package app.deeplink3;

import app.deeplink.DubDeepLink;

import com.galvelio.selteza.api.dub_deep_links.DubDeepLinksApi;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DubDeepLinkTracker implements DubDeepLinksRepository {
    public final DubDeepLinksApi api;

    public DubDeepLinkTracker(DubDeepLinksApi api) {
        this.api = api;
    }

    @Override
    public Object trackDeepLinkClick(String deepLink, Continuation<? super Unit> continuation) {
        Object trackDeepLinkClick = this.api.trackDeepLinkClick(new DubDeepLink(deepLink), continuation);
        // If the API call suspends, the suspension marker is returned so the coroutine resumes
        // later. Otherwise the API's result is dropped and Unit is returned.
        if (trackDeepLinkClick == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return trackDeepLinkClick;
        }
        return Unit.INSTANCE;
    }
}
