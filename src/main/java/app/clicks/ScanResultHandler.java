package app.clicks;

import android.content.Intent;

import com.galvelio.mobile.R;
import com.google.android.gms.vision.barcodereader.BarcodeCaptureActivity;

import kotlin.Unit;

import tasks.ActivityTask;

import kotlin.jvm.functions.Function1;

/**
 * One handler for two callbacks, chosen by kind: kind 0 receives the scan result Intent, any other
 * kind receives a Throwable. Passing the wrong type for the kind fails with ClassCastException.
 */
public final class ScanResultHandler implements Function1 {
    public final int kind;
    public final BarcodeCaptureActivity activity;

    public ScanResultHandler(BarcodeCaptureActivity barcodeCaptureActivity, int kind) {
        this.kind = kind;
        this.activity = barcodeCaptureActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        final BarcodeCaptureActivity barcodeCaptureActivity;
        switch (this.kind) {
            case 0:
                Intent scanResult = (Intent) obj;
                barcodeCaptureActivity = this.activity;
                int i = BarcodeCaptureActivity.DEFAULT_INT;
                // The scan is accepted if any one of these four extras is present. Otherwise the
                // activity stays open and shows the wrong-barcode message.
                if (scanResult.hasExtra("productid") || scanResult.hasExtra("projectId") || scanResult.hasExtra("tokenid") || scanResult.hasExtra("brandIntegrationId")) {
                    barcodeCaptureActivity.setResult(0, scanResult);
                    barcodeCaptureActivity.finish();
                } else {
                    final String wrongBarcode = barcodeCaptureActivity.getString(R.string.screen_barcode_wrong_barcode_message);
                    // Posted through runOnUiThread so the message is shown from the UI thread
                    // whatever thread invoke runs on.
                    barcodeCaptureActivity.runOnUiThread(new ActivityTask(4, barcodeCaptureActivity, wrongBarcode));
                }
                return Unit.INSTANCE;
            // A failure shows the same message as an unrecognised result.
            default:
                Unit unit = Unit.INSTANCE;
                Throwable it = (Throwable) obj;
                barcodeCaptureActivity = this.activity;
                int i3 = BarcodeCaptureActivity.DEFAULT_INT;
                final String wrongBarcode2 = barcodeCaptureActivity.getString(R.string.screen_barcode_wrong_barcode_message);
                barcodeCaptureActivity.runOnUiThread(new ActivityTask(4, barcodeCaptureActivity, wrongBarcode2));
                return unit;
        }
    }
}
