/*
 * Callback that turns shared analytics info into a download event and hands it, with the mapped
 * product, to the analytics manager. A DownloadEventPopulator fills the event body from this
 * handler's captured values and the info itself. Null info, null product, an excluded status or a
 * missing integration id each end the call with a log line and no event.
 */
package analytics4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.product.Product;
import app.geolocation2.Geo;
import analytics.model.CommonAnalyticsInfo;
import app.analytics.events.DownloadBiltFileEvent;
import app.logging.AnalyticsLogger;

import java.util.List;

public final class DownloadEventHandler implements Function1 {
    public final int assemblyVersion;
    public final AnalyticsManager analyticsManager;
    public final Integer duration;
    public final List<String> excludedStatuses;
    public final Geo location;
    public final int productId;
    /**
     * The captured status written into the event, which is separate from the product's own status.
     * The product's status only decides exclusion.
     */
    public final String status;

    public DownloadEventHandler(List<String> excludedStatuses, AnalyticsManager analyticsManager, int productId, int assemblyVersion, String status, Integer duration, Geo location) {
        this.excludedStatuses = excludedStatuses;
        this.analyticsManager = analyticsManager;
        this.productId = productId;
        this.assemblyVersion = assemblyVersion;
        this.status = status;
        this.duration = duration;
        this.location = location;
    }

    public void invoke(CommonAnalyticsInfo commonAnalyticsInfo) {
        if (commonAnalyticsInfo != null) {
            Product product = commonAnalyticsInfo.getProduct();
            if (product != null) {
                String status2 = product.getStatus();
                if (!this.excludedStatuses.contains(status2)) {
                    if (product.getProductIntegrationId() != null) {
                        // toAnalyticsProduct copies the integration id, already checked non-null,
                        // and the model id. The traceable flag comes from the info, not from the
                        // handler.
                        AnalyticsManager._access$enqueueEvent(this.analyticsManager, AnalyticsMappingsKt.toAnalyticsProduct(product), DownloadBiltFileEvent.Companion.downloadEvent(new DownloadEventPopulator(this.productId, this.assemblyVersion, this.status, this.duration, commonAnalyticsInfo, this.location, this.analyticsManager)), commonAnalyticsInfo.isTraceable());
                    } else {
                        AnalyticsLogger.errorLog("productIntegrationId is null on Product", "ANALYTICS_COMPONENT");
                    }
                } else {
                    AnalyticsLogger.infoLog("Will not do analytics collection due to project status being '" + product.getStatus() + "'", "ANALYTICS_COMPONENT");
                }
            } else {
                AnalyticsLogger.errorLog("Product is null on CommonAnalyticsInfo", "ANALYTICS_COMPONENT");
            }
        } else {
            AnalyticsLogger.errorLog("CommonAnalyticsInfo is null", "ANALYTICS_COMPONENT");
        }
    }

    @Override
    public Object invoke(Object o) {
        // A null argument passes the cast and ends at the null-info log. Any other type throws
        // ClassCastException.
        invoke((CommonAnalyticsInfo) o);
        return Unit.INSTANCE;
    }
}
