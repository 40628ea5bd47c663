/*
 * Turns a WorkManager WorkInfo snapshot for a product download into one of the app's DownloadEvent
 * values. map switches on the work state: queued and cancelled work read the product id from the
 * work tags, running work reads the progress Data, and finished work reads the output Data.
 * getProductId is shared by the Data-based paths. Missing WorkInfo, tags or progress yield
 * DownloadUnknown with a logged warning. Malformed Data raises DownloadFailureException, which map
 * rethrows unchecked.
 */
package app.download.state;

import android.util.Log;

import app.analytics3.PreferenceExtensionsKt;
import app.download5.DownloadDone;
import app.download5.DownloadError;
import app.download5.DownloadEvent;
import app.download5.DownloadProgress;
import app.download5.DownloadStarted;
import app.download5.DownloadUnknown;
import app.download5.ExtractionState;
import app.download5.ProductStateDownloading;
import app.download5.ProductStateQueued;

import com.galvelio.mobile.R;

import download.error.DownloadFailureException;

import androidx.work.Data;
import androidx.work.WorkInfo;

import downloadtags.DownloadTags;

public final class DownloadStateMapper {
  /**
   * The class keeps no fields, so this single shared instance serves every caller.
   */
  public static final DownloadStateMapper INSTANCE = new DownloadStateMapper();

  /**
   * Accepts the product id stored either as a Long or as an Integer and checks Long first. A Long
   * is narrowed with a plain int cast, so a value above Integer.MAX_VALUE wraps; for example,
   * 2147483648L becomes -2147483648. A missing key or a value of any other type throws.
   */
  public static int getProductId(Data data) throws DownloadFailureException {
    if (data.hasKeyWithValueOfType("DATA_KEY_DOWNLOAD_PRODUCT_ID", Long.class)) {
      Long longOrNull = PreferenceExtensionsKt.getLongOrNull(data, "DATA_KEY_DOWNLOAD_PRODUCT_ID");
      if (longOrNull == null) {
        throw new DownloadFailureException("Data have null productId!");
      }
      return (int) longOrNull.longValue();
    } else if (data.hasKeyWithValueOfType("DATA_KEY_DOWNLOAD_PRODUCT_ID", Integer.class)) {
      Integer intOrNull = PreferenceExtensionsKt.getIntOrNull(data, "DATA_KEY_DOWNLOAD_PRODUCT_ID");
      if (intOrNull == null) {
        throw new DownloadFailureException("Data have null productId!");
      }
      return intOrNull.intValue();
    } else {
      throw new DownloadFailureException("Data have null productId!");
    }
  }

  public final DownloadEvent map(WorkInfo workInfo) {
    try {
      WorkInfo.State workInfoState;
      Integer taggedProductId;
      DownloadTags tagParser = DownloadTags.INSTANCE;
      WorkInfo.State workInfoState2 = null;
      // A null WorkInfo or a null state is logged and reported as unknown instead of failing.
      if (workInfo == null || (workInfoState = workInfo.getState()) == null) {
        Log.w("Unknown", "map, state = " + (workInfo != null ? workInfo.getState() : workInfoState2));
        return DownloadUnknown.INSTANCE;
      }
      switch (workInfoState) {
        case CANCELLED:
          // Queued and cancelled work carry the product id only in their tags; if no id can be
          // extracted, the event is unknown.
          taggedProductId = tagParser.extractProductId(workInfo.getTags());
          if (taggedProductId == null) {
            Log.w("Unknown", "getCancelledState");
            return DownloadUnknown.INSTANCE;
          }
          return new ProductStateQueued(taggedProductId.intValue());
        case ENQUEUED:
          taggedProductId = tagParser.extractProductId(workInfo.getTags());
          if (taggedProductId == null) {
            Log.w("Unknown", "getEnqueuedState");
            return DownloadUnknown.INSTANCE;
          }
          return new ProductStateDownloading(taggedProductId.intValue());
        case RUNNING:
          Data progress = workInfo.getProgress();
          // Running work that has not published any progress Data is reported as unknown rather
          // than as an error.
          if (PreferenceExtensionsKt.isEmpty(progress)) {
            Log.w("Unknown", "getRunningState");
            return DownloadUnknown.INSTANCE;
          }
          String runningState = progress.getString("DATA_KEY_DOWNLOAD_STATE");
          // The product id is read before the state string is checked, so progress without an id
          // throws even when the state is also missing.
          int productId = getProductId(progress);
          if (runningState == null) {
            throw new DownloadFailureException("Unknown download running state :" + runningState);
          }
          switch (runningState) {
            case "STATE_ERROR":
              String errorMessage = progress.getString("DATA_KEY_DOWNLOAD_ERROR_MESSAGE");
              if (errorMessage == null) {
                throw new DownloadFailureException("Error state must be provided with error message!");
              }
              // The title is a string resource id; when none was stored, the generic error title
              // resource is used.
              return new DownloadError(productId, errorMessage, progress.getInt("DATA_KEY_DOWNLOAD_ERROR_TITLE", R.string.common_error_title));
            case "STATE_EXTRACTING":
              return new ExtractionState(productId);
            case "STATE_STARTED":
              return new DownloadStarted(getProductId(progress));
            case "STATE_IN_PROGRESS":
              // The current value and the total must both be stored as floats. If either is
              // missing, the code throws rather than building a partial progress event.
              Float progressValueOrNull = PreferenceExtensionsKt.getFloatOrNull(progress, "DATA_KEY_DOWNLOAD_PROGRESS_VALUE");
              if (progressValueOrNull == null) {
                throw new DownloadFailureException("DownloadInProgress state must be provided with value!");
              }
              float progressValue = progressValueOrNull.floatValue();
              Float progressTotalOrNull = PreferenceExtensionsKt.getFloatOrNull(progress, "DATA_KEY_DOWNLOAD_PROGRESS_TOTAL");
              if (progressTotalOrNull == null) {
                throw new DownloadFailureException("DownloadInProgress state must be provided with total!");
              }
              return new DownloadProgress(productId, progressValue, progressTotalOrNull.floatValue());
            default:
              throw new DownloadFailureException("Unknown download running state :" + runningState);
          }
        case SUCCEEDED:
          Data outputData = workInfo.getOutputData();
          int productId2 = getProductId(outputData);
          // A missing card position defaults to -1.
          int cardPosition = outputData.getInt("DATA_KEY_DOWNLOAD_CARD_POSITION", -1);
          boolean cardFlag = outputData.getBoolean("DATA_KEY_DOWNLOAD_CARD_POSITION", false);
          String firebaseLabel = outputData.getString("DATA_KEY_DOWNLOAD_FIREBASE_LABEL");
          return new DownloadDone(productId2, cardPosition, cardFlag, firebaseLabel);
        case FAILED:
          Data outputData2 = workInfo.getOutputData();
          int productId3 = getProductId(outputData2);
          // Failed work must carry an error message in its output Data; the title falls back
          // exactly as for a running error.
          String failureMessage = outputData2.getString("DATA_KEY_DOWNLOAD_ERROR_MESSAGE");
          if (failureMessage == null) {
            throw new DownloadFailureException("Error state must be provided with error message!");
          }
          return new DownloadError(productId3, failureMessage, outputData2.getInt("DATA_KEY_DOWNLOAD_ERROR_TITLE", R.string.common_error_title));
        default:
          Log.w("Unknown", "map, state = " + (workInfo != null ? workInfo.getState() : workInfoState2));
          return DownloadUnknown.INSTANCE;
      }
    } catch (Throwable undeclared$) {
      // Checked exceptions such as DownloadFailureException leave map without a throws clause, and
      // callers receive the original exception, not a wrapper.
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
    // RuntimeException return type only lets callers write throw rethrow$(...).
    throw (T) thrown;
  }
}
