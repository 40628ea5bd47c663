/*
 * Throttles a download service's progress updates, sending a notification, a broadcast and a log
 * line together.
 */
package app.download4;

import app.crashreport.BiltLogger2;
import app.crashreport.BiltLoggers;

import com.galvelio.mobile.service.DownloadService;

import java.text.NumberFormat;

public final class DownloadProgressLogger {
    public final DownloadService this$0;
    public float lastProgress;
    public long lastLogTime;

    public DownloadProgressLogger(DownloadService service) {
        this.this$0 = service;
    }

    /**
     * totalBytesRead is used as a percent, contentSize as bytes read and inputStreamSize as the
     * total; 512 of 2048 bytes shows 25 percent.
     */
    public void log(float totalBytesRead, long contentSize, long inputStreamSize) {
        NumberFormat format = this.this$0.decimalFormat;
        float CR_THRESHOLD_READ = 5.0f;
        float FINISHING_PERCENT = 98.0f;
        // Throttle updates: at most every 1.5 s unless progress jumped or is nearly done
        if (System.currentTimeMillis() - this.lastLogTime > 1500L || totalBytesRead - this.lastProgress > CR_THRESHOLD_READ || this.lastProgress > FINISHING_PERCENT || this.lastLogTime == 0L) {
            float bytesRead = contentSize;
            this.this$0.mBuilder.setProgress((int)inputStreamSize, (int)bytesRead, false);
            this.this$0.mBuilder.setContentText("Download: " + format.format(bytesRead * 100.0f / inputStreamSize) + "%");
            this.this$0.mNotifyManager.notify(1, this.this$0.mBuilder.build());
            this.this$0.sendProgressBroadcast(contentSize, inputStreamSize);
            BiltLogger2 biltLogger = BiltLoggers.getBiltLogger();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("copyStream ").append(contentSize).append("(").append(format.format(totalBytesRead)).append("%)");
            biltLogger.d(stringBuilder.toString());
            // Both marks move only when an update was sent, so throttled calls never restart the
            // 1.5 s window.
            this.lastLogTime = System.currentTimeMillis();
            this.lastProgress = totalBytesRead;
        }
    }
}
