/*
 * Handles one of two download service stream events, chosen by type: a disclaimer outcome or an
 * error.
 */
package app.download4;

import app.crashreport.BiltLoggers;

import com.galvelio.mobile.service.DownloadService;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.functions.Consumer;

public final class DownloadResultConsumer implements Consumer {
    public final int type;
    public final DownloadService this$0;

    public DownloadResultConsumer(DownloadService service, int type) {
        this.type = type;
        this.this$0 = service;
    }

    @Override
    public final void accept(Object object) {
        // Nonzero types expect a Boolean, store it as shouldUpdate and allow saving; type 0
        // expects a Throwable, releases serviceLock first and then logs it.
        if (this.type != 0) {
            Boolean isDownload = (Boolean)object;
            AtomicBoolean atomicBoolean = DownloadService.sIsDownloading;
            this.this$0.shouldUpdate = isDownload;
            this.this$0.canSave = true;
            BiltLoggers.getBiltLogger().d("Disclaimer isDownload: " + isDownload);
        } else {
            this.this$0.serviceLock.unlock();
            BiltLoggers.getBiltLogger().e((Throwable)object);
        }
    }
}
