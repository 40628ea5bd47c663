package app.product.status;

import app.analytics.PatTrackingResult;

import app.accessories4.AccessoriesPreferences;

import app.mapper.ProductCacheApi;

import kotlin.coroutines.Continuation;

/**
 * Resolves tracking result for a specific product.
 *
 * We take into account the following parameters:
 * - files has been downloaded
 * - VDS has been started to use or not
 *
 * Before file downloading: {@link PatTrackingResult#PRE_BUILD}.
 *
 * After file downloading but before starting of VDS usage: {@link PatTrackingResult#POST_BUILD}.
 *
 * After starting of VDS usage: {@link PatTrackingResult#AFTER_USE}.
 */
public final class ProductBuildPhaseResolver implements AccessoriesSource {

    public final ProductCacheApi vdsDownloadChecker;
    public final AccessoriesPreferences productPhaseChecker;

    public ProductBuildPhaseResolver(ProductCacheApi vdsDownloadChecker, AccessoriesPreferences productPhaseChecker) {
        this.vdsDownloadChecker = vdsDownloadChecker;
        this.productPhaseChecker = productPhaseChecker;
    }

    /**
     * Returns the result directly without suspending, so the continuation is never used. Download
     * state is checked first: a product that is not downloaded is PRE_BUILD even if its phase is
     * after use.
     */
    public Object invoke(String productIntegrationId, Continuation<? super PatTrackingResult> continuation) {
        PatTrackingResult result;
        if (vdsDownloadChecker.isVDSFileDownloadedByProductIntegrationId(productIntegrationId)) {
            // The phase check decides between the two later stages and runs only for downloaded
            // products.
            if (productPhaseChecker.isProductInAfterUsePatPhase(productIntegrationId)) {
                result = PatTrackingResult.AFTER_USE;
            } else {
                result = PatTrackingResult.POST_BUILD;
            }
        } else {
            result = PatTrackingResult.PRE_BUILD;
        }

        return result;
    }
}
