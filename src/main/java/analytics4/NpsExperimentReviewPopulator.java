/*
 * Fills an NPS experiment event in place from a review, the product and optional extras. Review
 * text, nickname, email, model number and title fall back to an empty string when null, so those
 * fields are always written. Custom rating, experiment id, experiment group name and location are
 * written only when present. Black-box data is copied as given, and the analytics manager then
 * attaches secure access key ids from the shared info. The Object bridge casts to
 * NpsExperimentEvent and returns Unit.
 */
package analytics4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.product.Product;
import app.geolocation2.Geo;
import analytics.model.CommonAnalyticsInfo;
import analytics.model.NetPromoterScoreDto;
import app.analytics.events.NpsExperimentEvent;

public final class NpsExperimentReviewPopulator implements Function1 {
    public final AnalyticsManager analyticsManager;
    public final CommonAnalyticsInfo analyticsInfo;
    public final String blackBoxData;
    public final Float customRating;
    public final String experimentGroupName;
    public final String experimentId;
    public final Geo location;
    public final Product product;
    /**
     * Supplies score, assembly version, procedure id and the string fields. It must be non-null,
     * because its getters are called without a check.
     */
    public final NetPromoterScoreDto review;

    public NpsExperimentReviewPopulator(NetPromoterScoreDto review, Product product, String blackBoxData, Float customRating, String experimentId, String experimentGroupName, Geo location, AnalyticsManager analyticsManager, CommonAnalyticsInfo analyticsInfo) {
        this.review = review;
        this.product = product;
        this.blackBoxData = blackBoxData;
        this.customRating = customRating;
        this.experimentId = experimentId;
        this.experimentGroupName = experimentGroupName;
        this.location = location;
        this.analyticsManager = analyticsManager;
        this.analyticsInfo = analyticsInfo;
    }

    public void invoke(NpsExperimentEvent npsExperimentEvent) {
        NpsExperimentEvent npsExperiment = npsExperimentEvent;
        npsExperiment.score(this.review.getLevel());
        // The product id is read from the product, not from the review.
        npsExperiment.productId(this.product.getProductId());
        npsExperiment.assemblyVersion(this.review.getAssemblyVersion());
        String reviewText = this.review.getReviewText();
        // A null text becomes an empty string, so the event always gets a text value. Nickname,
        // email, model number and title use the same fallback below.
        if (reviewText == null) {
            reviewText = "";
        }
        npsExperiment.text(reviewText);
        String reviewNickname = this.review.getReviewNickname();
        if (reviewNickname == null) {
            reviewNickname = "";
        }
        npsExperiment.nickname(reviewNickname);
        String reviewEmail = this.review.getReviewEmail();
        if (reviewEmail == null) {
            reviewEmail = "";
        }
        npsExperiment.email(reviewEmail);
        npsExperiment.procedureId(this.review.getProcedureId());
        String modelNumber = this.review.getModelNumber();
        if (modelNumber == null) {
            modelNumber = "";
        }
        npsExperiment.modelNumber(modelNumber);
        String reviewTitle = this.review.getReviewTitle();
        if (reviewTitle == null) {
            reviewTitle = "";
        }
        npsExperiment.title(reviewTitle);
        // Passed through with no null check, unlike the optional fields that follow.
        npsExperiment.blackBox(this.blackBoxData);
        Float customRating = this.customRating;
        // A null rating leaves the field unset instead of writing zero.
        if (customRating != null) {
            npsExperiment.customRating(customRating.floatValue());
        }
        String experimentId = this.experimentId;
        if (experimentId != null) {
            npsExperiment.experimentId(experimentId);
        }
        String experimentGroupName = this.experimentGroupName;
        if (experimentGroupName != null) {
            npsExperiment.experimentGroupName(experimentGroupName);
        }
        Geo geo = this.location;
        if (geo != null) {
            npsExperiment.country(geo.getCountryCode());
            npsExperiment.regionName(geo.getRegionName());
            npsExperiment.city(geo.getCity());
        }
        // Runs last and reads the same info the handler received.
        AnalyticsManager._access$setSecureAccessKeyIdsIfApplicable(this.analyticsManager, npsExperimentEvent, this.analyticsInfo);
    }

    @Override
    public Object invoke(Object o) {
        invoke((NpsExperimentEvent) o);
        return Unit.INSTANCE;
    }
}
