/*
 * A one-shot signal on the service's lock monitor: unlock raises a flag and wakes waiters, and
 * lock waits for the flag and clears it.
 */
package app.download4;

import app.crashreport.BiltLoggers;

import com.galvelio.mobile.service.DownloadService;

public final class DownloadServiceLock implements ServiceLock {
    public final DownloadService this$0;
    private boolean unlocked;

    public DownloadServiceLock(DownloadService service) {
        this.this$0 = service;
    }

    /**
     * Waits for the next unlock; an unlock that came before this call and was not yet taken is
     * seen at once.
     */
    @Override
    public void lock() {
        Object object = this.this$0.lock;
        DownloadService downloadService = this.this$0;
        synchronized (object) {
            try {
                // The flag is rechecked after each wake: of several waiters woken by notifyAll,
                // only the first to hold the monitor clears it and the rest wait again, and
                // repeated unlocks count as one.
                while (!this.unlocked) {
                    downloadService.lock.wait();
                }
                this.unlocked = false;
            }
            catch (InterruptedException ex) {
                BiltLoggers.getBiltLogger().e(ex);
            }
            return;
        }
    }

    @Override
    public void unlock() {
        Object object = this.this$0.lock;
        DownloadService downloadService = this.this$0;
        synchronized (object) {
            this.unlocked = true;
            downloadService.lock.notifyAll();
            return;
        }
    }
}
