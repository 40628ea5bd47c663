package tasks;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.clicks.ScanResultHandler;

import com.galvelio.mobile.utils.deeplinks.DeepLinkManager;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcodereader.BarcodeCaptureActivity;

/**
 * Work the barcode screen posts to its UI thread, chosen by kind: 3 resolves a scanned code as a deep link
 * (ScanResultHandler gets the result), 4 shows a message in the screen's toast.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final BarcodeCaptureActivity activity;
    public final Object argument;

    public ActivityTask(int kind, BarcodeCaptureActivity activity, Object argument) {
        this.kind = kind;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public void run() {
        BarcodeCaptureActivity activity = this.activity;
        if (kind == 3) {
            Barcode barcode = (Barcode) argument;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(barcode.rawValue == null ? "" : barcode.rawValue));
            DeepLinkManager.handleIntentWithLink(activity, intent, false, LifecycleOwnerKt.getLifecycleScope(activity),
                    new ScanResultHandler(activity, 0), new ScanResultHandler(activity, 1));
        } else {
            activity.messageView.setText((String) argument);
            activity.toast.setView(activity.toastView);
            activity.toast.setDuration(Toast.LENGTH_SHORT);
            activity.toast.show();
        }
    }
}
