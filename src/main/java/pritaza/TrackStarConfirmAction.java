package pritaza;

import android.os.Bundle;

import app.analytics3.BundleUtils;

import i10.c0_2;
import i10.t_2;
import i10.v0_2;

import j10.u0_2;

import java.util.Map;

import z10.l_2;

/**
 * Sends the star-confirm analytics event once the product query yields a map of module IDs.
 */
public final class TrackStarConfirmAction implements l_2 {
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
    // Ratings are sent as truncated integers. For example, adjusted 4.7 and original 3 give
    // adjusted_star_rating 4 and star_rating_diff 1.
    Map params = u0_2.mapOf(new t_2[]{
        c0_2.to("nps_score", String.valueOf(npsScore)),
        c0_2.to("star_rating", String.valueOf(starRating)),
        c0_2.to("adjusted_star_rating", String.valueOf((int) adjustedStarRating)),
        c0_2.to("star_rating_diff", String.valueOf((int) (adjustedStarRating - starRating)))
    });
    BundleUtils.putParams(bundle, moduleIds);
    BundleUtils.putParams(bundle, params);
    viewModel.analytics.trackStarConfirmEvent(bundle);
    return v0_2.a;
  }
}
