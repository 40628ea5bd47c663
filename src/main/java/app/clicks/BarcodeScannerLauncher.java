package app.clicks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.crashreport.BiltLoggers;

import com.galvelio.mobile.R;
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker;
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl;
import com.google.android.gms.vision.barcodereader.BarcodeCaptureActivity;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Request codes: 1002 is a plain camera permission request, 1003 a request made after a rationale,
 * 1004 a return to onActivityResult, and 9001 the scanner launch.
 */
public final class BarcodeScannerLauncher {
    public final Activity activity;
    /**
     * The tracker is resolved lazily, on the first getValue call.
     */
    public final Lazy trackerLazy = KoinJavaComponent.inject(FirebaseAnalyticsTracker.class);

    public BarcodeScannerLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launchBarcodeScanner() {
        Activity activity = this.activity;
        // With no activity nothing happens, and the click is not tracked either.
        if (activity == null) {
            return;
        }
        ((FirebaseAnalyticsTracker) this.trackerLazy.getValue()).trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.BARCODE_CLICKED);
        // Anything but PERMISSION_GRANTED means the permission is still missing, so it is requested
        // instead of opening the scanner.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            BiltLoggers.getBiltLogger().d("Camera permission is not granted. Requesting permission");
            String[] permissions = {"android.permission.CAMERA"};
            // The request code records whether a rationale applied, so onRequestPermissionsResult
            // can tell the two cases apart.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
                BiltLoggers.getBiltLogger().d("Requesting permission RC_HANDLE_CAMERA_PERM_RATIONALE");
                activity.requestPermissions(permissions, 1003);
                return;
            } else {
                BiltLoggers.getBiltLogger().d("Camera permission is not granted. Requesting permission RC_HANDLE_CAMERA_PERM");
                activity.requestPermissions(permissions, 1002);
                return;
            }
        }
        activity.startActivityForResult(new Intent(activity, BarcodeCaptureActivity.class), 9001);
    }

    public void onActivityResult(int requestCode) {
        // Only 1004 is handled. The scanner opens only if the permission has been granted by then;
        // otherwise nothing happens.
        if (requestCode != 1004) {
            return;
        }
        Activity activity = this.activity;
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(new Intent(activity, BarcodeCaptureActivity.class), 9001);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1002 || requestCode == 1003) {
            Activity activity = this.activity;
            // Only the first entry is checked. Empty arrays, as from an interrupted request, count
            // as a denial.
            if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals("android.permission.CAMERA") && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                activity.startActivityForResult(new Intent(activity, BarcodeCaptureActivity.class), 9001);
            } else {
                // The explanation dialog appears only for a 1002 denial when no rationale is to be
                // shown. A 1003 denial ends silently.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA") || requestCode != 1002) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                LayoutInflater from = LayoutInflater.from(activity);
                int layoutId = R.layout.sp_dialog_confirm_message;
                View inflate = from.inflate(layoutId, null);
                ((TextView) inflate.findViewById(R.id.header)).setText(R.string.screen_barcode_need_camera_permission_caption);
                ((TextView) inflate.findViewById(R.id.text)).setText(R.string.screen_barcode_need_camera_permission_text);
                Button allowButton = (Button) inflate.findViewById(R.id.ok);
                Button noButton = (Button) inflate.findViewById(R.id.no);
                allowButton.setText(R.string.common_allow_button);
                noButton.setText(R.string.common_cancel_button);
                builder.setView(inflate);
                Dialog dialog = builder.create();
                // Show listener kind 0 wires the buttons: allow runs the launcher action (kind 1 of
                // the merged click listener: cancel, then open this app's settings page; the return
                // comes back as 1004) and no cancels.
                dialog.setOnShowListener(shown -> {
                    allowButton.setOnClickListener(view -> {
                        shown.cancel();
                        activity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName())), 1004);
                    });
                    noButton.setOnClickListener(view -> shown.cancel());
                });
                dialog.show();
            }
        }
    }
}
