/*
 * Supplies fixed, argument-free actions for the my-stuff, player and download code. Each instance
 * runs the one static handler or debug message its selector picks, and holds no other state.
 */
package com.galvelio.mobile.screen.mystuff;

import com.galvelio.mobile.screen.player.ModelPlayerPresenter;
import com.galvelio.mobile.service.DownloadService;
import com.galvelio.mobile.service.download.ProductDownloadWorker;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggers;

public final class SPMyStuffRunnable implements n00.a_2 {
    public final int selector;

    public SPMyStuffRunnable(int i) {
        this.selector = i;
    }

    @Override // n00.a_2
    public final void run() {
        // 0 and 1 call SPMyStuffPresenter and 2 and 3 call ModelPlayerPresenter, all without
        // arguments, so any two instances with the same selector behave the same.
        switch (this.selector) {
            case 0:
                SPMyStuffPresenter.logLocalProductRemoved();
                return;
            case 1:
                SPMyStuffPresenter.logRoamingProductRemoved();
                return;
            case 2:
                ModelPlayerPresenter.doNothingSavePause();
                return;
            case 3:
                ModelPlayerPresenter.doNothingSaveStep();
                return;
            // 4 to 6 each pass a fixed message string to the logger returned by BiltLoggers, after
            // casting it to BiltLogger.
            case 4:
                ((BiltLogger) BiltLoggers.getBiltLogger()).d("Geo updated");
                return;
            case 5:
                AtomicBoolean atomicBoolean = DownloadService.sIsDownloading;
                ((BiltLogger) BiltLoggers.getBiltLogger()).d("Social sharing removed");
                return;
            case 6:
                AtomicBoolean atomicBoolean2 = DownloadService.sIsDownloading;
                ((BiltLogger) BiltLoggers.getBiltLogger()).d("Social sharing saved");
                return;
            default:
                int i = ProductDownloadWorker.UNSET_VALUE;
                return;
        }
    }
}
