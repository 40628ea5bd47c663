/*
 * Populates a plain NPS event builder in place, using the same field rules as the experiment
 * variant. Score, assembly version and procedure id come from the review, and the product id comes
 * from the product. Text, nickname, email, model number and title fall back to an empty string.
 * Rating, experiment fields and location are written only when non-null. Black-box data is set
 * unconditionally, and secure access key ids are attached last through the analytics manager. The
 * Object bridge casts to NpsEventBuilder and returns Unit.
 */
package analytics4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.product.Product;
import app.geolocation2.Geo;
import analytics.model.CommonAnalyticsInfo;
import analytics.model.NetPromoterScoreDto;
import app.analytics.events.NpsEventBuilder;

public final class NpsReviewPopulator implements Function1 {
    public final AnalyticsManager analyticsManager;
    public final CommonAnalyticsInfo analyticsInfo;
    public final String blackBoxData;
    public final Float customRating;
    public final String experimentGroupName;
    public final String experimentId;
    public final Geo location;
    public final Product product;
    /**
     * Must be non-null, because every review getter here is called without a check.
     */
    public final NetPromoterScoreDto review;

    public NpsReviewPopulator(NetPromoterScoreDto review, Product product, String blackBoxData, Float customRating, String experimentId, String experimentGroupName, Geo location, AnalyticsManager analyticsManager, CommonAnalyticsInfo analyticsInfo) {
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

    public void invoke(NpsEventBuilder npsEventBuilder) {
        NpsEventBuilder npsEvent = npsEventBuilder;
        npsEvent.score(this.review.getLevel());
        // The product supplies only the product id. Every other review-derived value comes from
        // the review object.
        npsEvent.productId(this.product.getProductId());
        npsEvent.assemblyVersion(this.review.getAssemblyVersion());
        String reviewText = this.review.getReviewText();
        // With a null review text the builder receives an empty string, never null. Nickname,
        // email, model number and title follow the same rule.
        if (reviewText == null) {
            reviewText = "";
        }
        npsEvent.text(reviewText);
        String reviewNickname = this.review.getReviewNickname();
        if (reviewNickname == null) {
            reviewNickname = "";
        }
        npsEvent.nickname(reviewNickname);
        String reviewEmail = this.review.getReviewEmail();
        if (reviewEmail == null) {
            reviewEmail = "";
        }
        npsEvent.email(reviewEmail);
        npsEvent.procedureId(this.review.getProcedureId());
        String modelNumber = this.review.getModelNumber();
        if (modelNumber == null) {
            modelNumber = "";
        }
        npsEvent.modelNumber(modelNumber);
        String reviewTitle = this.review.getReviewTitle();
        if (reviewTitle == null) {
            reviewTitle = "";
        }
        npsEvent.title(reviewTitle);
        npsEvent.blackBox(this.blackBoxData);
        Float customRating = this.customRating;
        // Unboxed only when present, so a missing rating is not turned into 0.0.
        if (customRating != null) {
            npsEvent.customRating(customRating.floatValue());
        }
        String experimentId = this.experimentId;
        if (experimentId != null) {
            npsEvent.experimentId(experimentId);
        }
        String experimentGroupName = this.experimentGroupName;
        if (experimentGroupName != null) {
            npsEvent.experimentGroupName(experimentGroupName);
        }
        Geo geo = this.location;
        // A null location skips all three place fields together.
        if (geo != null) {
            npsEvent.country(geo.getCountryCode());
            npsEvent.regionName(geo.getRegionName());
            npsEvent.city(geo.getCity());
        }
        // Called after all setters, with the builder and the info that the handler captured.
        AnalyticsManager._access$setSecureAccessKeyIdsIfApplicable(this.analyticsManager, npsEventBuilder, this.analyticsInfo);
    }

    @Override
    public Object invoke(Object o) {
        invoke((NpsEventBuilder) o);
        return Unit.INSTANCE;
    }
}
