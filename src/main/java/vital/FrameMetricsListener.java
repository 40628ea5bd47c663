/*
 * Window frame-metrics callback that forwards each frame's deadline metric to a RumMonitor; the
 * dropped-report count is ignored.
 */
package vital;

import android.view.FrameMetrics;
import android.view.Window;

import androidx.annotation.NonNull;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {

    public final RumMonitor monitor;

    public FrameMetricsListener( @NonNull RumMonitor monitor ) {
        super();
        this.monitor = monitor;
    }

    @Override
    public void onFrameMetricsAvailable( @NonNull Window window,
                                         @NonNull FrameMetrics frameMetrics,
                                         int dropCountSinceLastInvocation ) {

        // The getClass calls serve as null checks, throwing NullPointerException on a null window
        // or metrics object.
        window.getClass();
        frameMetrics.getClass();

        // 13 is FrameMetrics.DEADLINE
        final long frameDeadline = frameMetrics.getMetric(13);

        // FrameMetrics reports this deadline in nanoseconds, and it is passed on unconverted.
        monitor.setFrameDeadline$dd_sdk_android_rum_release(frameDeadline);

    }

}
