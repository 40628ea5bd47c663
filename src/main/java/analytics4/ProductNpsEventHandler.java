/*
 * Callback that builds an NPS event for an eligible product and hands it to the analytics manager,
 * along with the mapped product and the info's trace flag. When NPS is enabled and not suppressed,
 * it builds an experiment event through NpsExperimentReviewPopulator. Otherwise it builds a plain
 * NPS event through NpsReviewPopulator, passing the same argument list in both cases. Null info,
 * null product, an excluded status or a missing integration id are logged and produce no event.
 * The Object bridge casts and returns Unit.
 */
package analytics4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.product.Product;
import app.geolocation2.Geo;
import app.analytics2.AnalyticsEvent;
import analytics.model.CommonAnalyticsInfo;
import analytics.model.NetPromoterScoreDto;
import app.analytics.events.NpsExperimentEventFactory;
import app.analytics.events.NpsExperimentEvent;
import app.analytics.events.NpsEventFactory;
import app.analytics.events.NpsEventBuilder;
import app.logging.AnalyticsLogger;

import java.util.List;

public final class ProductNpsEventHandler implements Function1 {
    public final AnalyticsManager analyticsManager;
    public final String blackBoxData;
    public final Float customRating;
    public final List<String> excludedStatuses;
    public final String experimentGroupName;
    public final String experimentId;
    public final Geo location;
    /**
     * Together with npsSuppressed, this flag picks the event kind. Both must allow it for the
     * experiment event to be built.
     */
    public final boolean npsEnabled;
    public final boolean npsSuppressed;
    public final NetPromoterScoreDto reviewInfo;

    public ProductNpsEventHandler(List<String> excludedStatuses, boolean npsEnabled, boolean npsSuppressed, AnalyticsManager analyticsManager, NetPromoterScoreDto reviewInfo, String experimentId, Float customRating, String experimentGroupName, String blackBoxData, Geo location) {
        this.excludedStatuses = excludedStatuses;
        this.npsEnabled = npsEnabled;
        this.npsSuppressed = npsSuppressed;
        this.analyticsManager = analyticsManager;
        this.reviewInfo = reviewInfo;
        this.experimentId = experimentId;
        this.customRating = customRating;
        this.experimentGroupName = experimentGroupName;
        this.blackBoxData = blackBoxData;
        this.location = location;
    }

    public void invoke(CommonAnalyticsInfo commonAnalyticsInfo) {
        if (commonAnalyticsInfo != null) {
            Product product = commonAnalyticsInfo.getProduct();
            if (product != null) {
                String status = product.getStatus();
                if (!this.excludedStatuses.contains(status)) {
                    String productIntegrationId = product.getProductIntegrationId();
                    if (productIntegrationId != null) {
                        // Declared as the common AnalyticsEvent type so that either branch's
                        // result can be enqueued the same way.
                        AnalyticsEvent npsExperimentEvent;
                        // Example: enabled true with suppressed false builds the experiment event.
                        // Enabled true with suppressed true, or enabled false, builds the plain
                        // event.
                        if (this.npsEnabled && !this.npsSuppressed) {
                            NpsExperimentEventFactory companion = NpsExperimentEvent.Companion;
                            // The populator stores the product and the info and reads their fields
                            // only when it is invoked.
                            NpsExperimentReviewPopulator npsExperimentReviewPopulator = new NpsExperimentReviewPopulator(this.reviewInfo, product, this.experimentId, this.customRating, this.experimentGroupName, this.blackBoxData, this.location, this.analyticsManager, commonAnalyticsInfo);
                            npsExperimentEvent = companion.biltNpsExperimentEvent(npsExperimentReviewPopulator);
                        } else {
                            NpsEventFactory npsEventFactory = NpsEventBuilder.Companion.getFactory();
                            NpsReviewPopulator npsReviewPopulator = new NpsReviewPopulator(this.reviewInfo, product, this.experimentId, this.customRating, this.experimentGroupName, this.blackBoxData, this.location, this.analyticsManager, commonAnalyticsInfo);
                            // Only the factory and the populator type differ from the experiment
                            // branch.
                            npsExperimentEvent = npsEventFactory.npsEvent(npsReviewPopulator);
                        }
                        // The mapped product carries the integration id, already checked non-null,
                        // and the model id.
                        AnalyticsManager._access$enqueueEvent(this.analyticsManager, AnalyticsMappingsKt.toAnalyticsProduct(product), npsExperimentEvent, commonAnalyticsInfo.isTraceable());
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
        // A null argument passes the cast and reaches the null-info log.
        invoke((CommonAnalyticsInfo) o);
        return Unit.INSTANCE;
    }
}
