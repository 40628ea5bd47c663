/*
 * Fills a download event in place. It first sets product id, assembly version, status and model
 * number, then adds duration and location fields only when they are present. Last, it lets the
 * analytics manager attach secure access key ids from the shared info. DownloadEventHandler passes
 * it to the download event factory, and the Object bridge casts and returns Unit.
 */
package analytics4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.geolocation2.Geo;
import analytics.model.CommonAnalyticsInfo;
import app.analytics.events.DownloadBiltFileEvent;

public final class DownloadEventPopulator implements Function1 {
    public final int assemblyVersion;
    public final CommonAnalyticsInfo analyticsInfo;
    public final AnalyticsManager analyticsManager;
    public final Integer duration;
    public final Geo location;
    public final int productId;
    public final String status;

    public DownloadEventPopulator(int productId, int assemblyVersion, String status, Integer duration, CommonAnalyticsInfo analyticsInfo, Geo location, AnalyticsManager analyticsManager) {
        this.productId = productId;
        this.assemblyVersion = assemblyVersion;
        this.status = status;
        this.duration = duration;
        this.analyticsInfo = analyticsInfo;
        this.location = location;
        this.analyticsManager = analyticsManager;
    }

    public void invoke(DownloadBiltFileEvent downloadBiltFileEvent) {
        DownloadBiltFileEvent downloadEvent = downloadBiltFileEvent;
        downloadEvent.productId(this.productId);
        downloadEvent.assemblyVersion(this.assemblyVersion);
        downloadEvent.status(this.status);
        Integer duration = this.duration;
        // A null duration leaves the event's duration unset rather than writing zero.
        if (duration != null) {
            downloadBiltFileEvent.duration(duration.intValue());
        }
        downloadEvent.modelNumber(this.analyticsInfo.getProductModel());
        Geo geo = this.location;
        // Country, region and city are written together or not at all.
        if (geo != null) {
            downloadEvent.country(geo.getCountryCode());
            downloadEvent.regionName(geo.getRegionName());
            downloadEvent.city(geo.getCity());
        }
        // Called after every other field is set, with the same info object the handler received.
        AnalyticsManager._access$setSecureAccessKeyIdsIfApplicable(this.analyticsManager, downloadBiltFileEvent, this.analyticsInfo);
    }

    @Override
    public Object invoke(Object o) {
        invoke((DownloadBiltFileEvent) o);
        return Unit.INSTANCE;
    }
}
