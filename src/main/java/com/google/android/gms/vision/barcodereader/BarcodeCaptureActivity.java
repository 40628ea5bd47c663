/*
 * Runs a full-screen camera scanner. onCreate lays out the screen and asks for the camera
 * permission, and initCameraSource builds the detector and CameraSource once that permission is
 * held. The lifecycle callbacks start, stop and release the preview through cameraPreview. Each
 * detected barcode reaches onBarcodeDetected, which checks connectivity and posts an ActivityTask
 * to the UI thread. cameraSource stays null until the permission is granted, and it goes back to
 * null if the camera fails to start.
 */
package com.google.android.gms.vision.barcodereader;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.vision.barcodereader.camera.CameraSource;

import com.galvelio.mobile.R;
import com.galvelio.mobile.utils.LocaleHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.gms.vision.barcodereader.camera.CameraSourcePreview;
import com.google.android.gms.vision.barcodereader.camera.GraphicOverlay;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.crashreport.BiltLoggers;
import app.crashreport.BiltLogger;

import java.io.IOException;

import kotlin.Lazy;

import app.download4.ConnectivityMonitorImpl;
import app.download4.ConnectorService;

import org.koin.java.KoinJavaComponent;

import app.clicks.BarcodeDetectionListener;
import app.clicks.BarcodeTrackerFactory;

import tasks.ActivityTask;

/**
 * Camera screen that scans barcodes.
 */
public final class BarcodeCaptureActivity extends AppCompatActivity implements BarcodeDetectionListener {

    /**
     * Used both as index 0 of grantResults and as the start offset of the rationale span.
     */
    public static final int DEFAULT_INT = 0;

    /**
     * Resolved on first getValue, in onBarcodeDetected, which casts the result to
     * ConnectivityMonitorImpl and so needs that implementation to be bound.
     */
    public final Lazy<ConnectorService> connectivityState = KoinJavaComponent.inject(ConnectorService.class);

    public CameraSource cameraSource;
    public CameraSourcePreview cameraPreview;
    public GraphicOverlay graphicOverlay;

    public TextView messageView;
    public View toastView;
    public Toast toast;

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context so that resources resolve with the app's chosen locale.
        base = LocaleHelper.INSTANCE.onAttach(base);
        super.attachBaseContext(base);
    }

    /**
     * Initializes the UI and, once the camera permission is granted, creates the detector pipeline.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // Called before super.onCreate, so the window draws behind the system bars. The insets
        // listener then pushes the header down.
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        setContentView(R.layout.barcode_capture);

        FrameLayout headerLayout = findViewById(R.id.headerLayout);
        ViewCompat.setOnApplyWindowInsetsListener(headerLayout, (view, insets) -> {
            // DispatchAdapter kind 13: the system bars' top inset becomes the header's top margin.
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.topMargin = bars.top;
            view.setLayoutParams(layoutParams);
            // Consuming the insets stops them from reaching the header's children, so they are not
            // padded a second time.
            return WindowInsetsCompat.CONSUMED;
        });

        cameraPreview = findViewById(R.id.preview);
        graphicOverlay = findViewById(R.id.graphicOverlay);

        ImageButton closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(view -> finish());

        // Check for the camera permission before accessing the camera.  If the
        // permission is not granted yet, request permission.
        int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // With the permission already held, the camera source is built at once and onResume can
        // start the preview.
        if (rc == PackageManager.PERMISSION_GRANTED) {
            initCameraSource();
        } else {
            ((BiltLogger) BiltLoggers.getBiltLogger()).d("Camera permission is not granted. Requesting permission");

            final String[] permissions = new String[]{Manifest.permission.CAMERA};
            // Request code 2 must match the check in onRequestPermissionsResult. When no rationale
            // is due, the system dialog is shown directly.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, permissions, 2);
            } else {
                final BarcodeCaptureActivity thisActivity = this;
                View.OnClickListener listener = view -> ActivityCompat.requestPermissions(thisActivity, permissions, 2);
                // With a rationale due, tapping the layout or the snackbar's OK button sends the
                // same request again.
                findViewById(R.id.topLayout).setOnClickListener(listener);

                String permissionRationale = getString(R.string.screen_barcode_need_camera_permission_text);
                SpannableStringBuilder builder = new SpannableStringBuilder(permissionRationale);
                int textLength = permissionRationale.length();
                int flagsInt = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
                int defaultColor = Color.WHITE;
                // White foreground over the whole rationale text, from offset 0 to its length.
                builder.setSpan(new ForegroundColorSpan(defaultColor), DEFAULT_INT, textLength, flagsInt);

                View topView = findViewById(android.R.id.content);
                int snackBarLength = BaseTransientBottomBar.LENGTH_INDEFINITE;
                // An indefinite snackbar stays until it is dismissed or its action is tapped.
                Snackbar.make(topView, builder, snackBarLength).setAction(R.string.common_ok_button, listener).show();
            }
        }

        // The toast views are built on both permission paths, because onDestroy cancels the toast
        // without a null check.
        toast = new Toast(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup rootView = findViewById(android.R.id.content);
        toastView = inflater.inflate(R.layout.toast_layout, rootView, false);
        messageView = toastView.findViewById(R.id.message);
    }

    /**
     * Creates the barcode detector and the camera source.
     */
    public final void initCameraSource() {
        Context context = getApplicationContext();
        BarcodeDetector.Builder barcodeAHeadBuilder = new BarcodeDetector.Builder(context);
        // The format bitmask limits which barcode types the detector reports.
        BarcodeDetector detector = barcodeAHeadBuilder.setBarcodeFormats(272).build();
        GraphicOverlay overlay = graphicOverlay;
        BarcodeTrackerFactory barcodeTrackerFactory = new BarcodeTrackerFactory();
        barcodeTrackerFactory.overlay = overlay;
        // Each barcode tracked by the MultiProcessor comes from this factory, which draws on the
        // overlay and reports detections back to this activity.
        barcodeTrackerFactory.activity = this;
        MultiProcessor.Builder multiProcessor = new MultiProcessor.Builder(
                barcodeTrackerFactory
        );

        detector.setProcessor(multiProcessor.build());

        // A detector that is not yet operational is still used. The camera source is built below
        // in any case, and detection starts once its dependencies are ready.
        if (!detector.isOperational()) {
            ((BiltLogger) BiltLoggers.getBiltLogger()).d("Detector dependencies are not yet available.");

            // Low device storage keeps the detector dependencies from being downloaded.
            IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // With a null receiver, registerReceiver only returns the current sticky broadcast
            // that matches the filter. A non-null result means the low-storage state is in effect.
            Intent registeredReceiver = ContextCompat.registerReceiver(this, null, lowStorageFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            boolean hasLowStorage = registeredReceiver != null;

            if (hasLowStorage) {
                int toastDuration = Toast.LENGTH_LONG;
                Toast.makeText(this, "Barcode detector dependencies cannot be downloaded due to low device storage", toastDuration).show();
            }
        }

        Context appContext = getApplicationContext();
        CameraSource.Builder builder = new CameraSource.Builder(appContext, detector);
        // Facing, preview size and frame rate are requests passed to the builder as they stand.
        int facing = 0;
        int width = 1600;
        int height = 1024;
        float fps = 30.0f;
        // Continuous picture focus keeps refocusing without taps, which suits codes held at
        // varying distances.
        String manualFocus = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;

        cameraSource = builder.setFacing(facing).setRequestedPreviewSize(width, height).setRequestedFps(fps).setFocusMode(manualFocus).build();
    }

    @Override
    public void onBarcodeDetected(Barcode barcode) {
        // Connectivity is read on each detection, so a dropped connection is noticed at once.
        ConnectivityMonitorImpl connectivity = (ConnectivityMonitorImpl) connectivityState.getValue();
        boolean connected = connectivity.isConnected();
        if (connected) {
            String barcodeValue = barcode.rawValue;
            ((BiltLogger) BiltLoggers.getBiltLogger()).d("Deep link was found: " + barcodeValue);
            // runOnUiThread makes the task run on the main thread whichever thread delivers the
            // detection.
            runOnUiThread(new ActivityTask(3, this, barcode));
        } else {
            String errorNoInternet = getString(R.string.common_no_internet);
            // Offline, the no-internet message is handed to the task instead of the barcode.
            runOnUiThread(new ActivityTask(4, this, errorNoInternet));
        }
    }

    /**
     * Starts the camera preview.
     */
    @Override
    public void onResume() {
        super.onResume();

        Context context = getApplicationContext();
        // When Play services are unavailable, an error dialog is shown, but the method still goes
        // on to try the preview.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (code != ConnectionResult.SUCCESS) {
            Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(this, code, 9001);
            dialog.show();
        }

        if (cameraSource != null) {
            try {
                // Skipped while cameraSource is null, for example before the permission is
                // granted.
                cameraPreview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                ((BiltLogger) BiltLoggers.getBiltLogger()).e("Unable to start camera source.", e);
                // Releasing the camera and nulling the field stop later onResume calls from
                // retrying a source that failed.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Stops the camera.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (cameraPreview != null) {
            // Only stops the preview. cameraSource is kept so that onResume can restart it.
            cameraPreview.stop();
        }
    }

    /**
     * Releases the camera preview and cancels the toast.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraPreview != null) {
            cameraPreview.release();
        }
        // toast is always set by onCreate, so this call assumes onCreate completed.
        toast.cancel();
    }

    /**
     * Creates the camera source once the camera permission is granted; otherwise finishes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes go to the superclass.
        if (requestCode != 2) {
            ((BiltLogger) BiltLoggers.getBiltLogger()).d("Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty grantResults means the request was interrupted, and it is handled as a denial.
        if (grantResults.length != 0 && grantResults[DEFAULT_INT] == PackageManager.PERMISSION_GRANTED) {
            ((BiltLogger) BiltLoggers.getBiltLogger()).d("Camera permission granted - initialize the camera source");
            // we have permission, so create the camerasource
            initCameraSource();
            return;
        }

        int len = grantResults.length;
        StringBuilder builder = new StringBuilder("Permission not granted: results len = ")
                .append(len).append(" Result code = ");
        // An empty result logs "Permission not granted: results len = 0 Result code = (empty)",
        // while a denial logs code -1. The activity then finishes, because it cannot scan without
        // the camera.
        Integer resultCode = len > 0 ? grantResults[DEFAULT_INT] : null;
        String errorMsg = builder.append(resultCode != null ? resultCode : "(empty)").toString();
        ((BiltLogger) BiltLoggers.getBiltLogger()).e(errorMsg);
        finish();
    }
}
