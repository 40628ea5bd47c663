/*
 * Error handler for an RxJava stream that releases a ServiceLock and logs the Throwable.
 */
package app.download4;

import app.crashreport.BiltLoggers;

import com.galvelio.mobile.service.DownloadService;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.functions.Consumer;

public final class UnlockErrorConsumer implements Consumer {
    public final int type;
    public final ServiceLock lock;

    public UnlockErrorConsumer(DownloadServiceLock lock, int type) {
        this.type = type;
        this.lock = lock;
    }

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable)value;
        // Both type branches do the same: unlock first, so a waiter resumes even if logging fails,
        // then log; the value must be a Throwable or the cast throws.
        if (this.type != 0) {
            AtomicBoolean atomicBoolean = DownloadService.sIsDownloading;
            this.lock.unlock();
            BiltLoggers.getBiltLogger().e(error);
        } else {
            AtomicBoolean atomicBoolean = DownloadService.sIsDownloading;
            this.lock.unlock();
            BiltLoggers.getBiltLogger().e(error);
        }
    }
}
