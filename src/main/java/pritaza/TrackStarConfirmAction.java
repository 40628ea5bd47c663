/*
 * Builds the star-confirm analytics bundle from the product parameters and the stored rating
 * values, then sends it through the view model's tracker.
 */
package pritaza;

import android.os.Bundle;

import app.analytics3.BundleUtils;

import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class TrackStarConfirmAction implements Function1 {
  public final PritaZaViewModel viewModel;
  public final int npsScore;
  public final int starRating;
  public final float adjustedStarRating;

  public TrackStarConfirmAction(PritaZaViewModel owner, int npsScore, int origStar, float adjustedStar) {
    viewModel = owner;
    this.npsScore = npsScore;
    starRating = origStar;
    adjustedStarRating = adjustedStar;
  }

  @Override
  public final Object invoke(Object obj) {
    Map moduleIds = (Map) obj;
    Bundle bundle = new Bundle();
    // Float values are truncated toward zero. With starRating 2 and adjustedStarRating 4.5,
    // adjusted_star_rating is 4 and star_rating_diff is (int) 2.5 = 2; with 4 and 3.7, the diff is
    // (int) -0.3 = 0.
    Map params = MapsKt.mapOf(new Pair[]{
        TuplesKt.to("nps_score", String.valueOf(npsScore)),
        TuplesKt.to("star_rating", String.valueOf(starRating)),
        TuplesKt.to("adjusted_star_rating", String.valueOf((int) adjustedStarRating)),
        TuplesKt.to("star_rating_diff", String.valueOf((int) (adjustedStarRating - starRating)))
    });
    BundleUtils.putParams(bundle, moduleIds);
    BundleUtils.putParams(bundle, params);
    viewModel.analytics.trackStarConfirmEvent(bundle);
    return Unit.INSTANCE;
  }
}
