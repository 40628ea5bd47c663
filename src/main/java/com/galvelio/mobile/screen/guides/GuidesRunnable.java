/*
 * Runs one of three background tasks chosen by branch, with its inputs held in untyped fields. The
 * tasks are starting the coach mark button animation, handing a writer for the consent-selected
 * file store to a callback, or persisting a non-fatal event for a session. The boolean flag means
 * something different in each branch: the animation's own flag, the argument to getWritableFile,
 * or the keepTrying argument to persistEvent.
 */
package com.galvelio.mobile.screen.guides;

import errors.WhenErrors;

import app.ui.binding.GuidesFragmentBinding;

import reporting.ReportMonitor;

import monitoring.Monitor;

import storage.ConsentStorage;
import storage.DiscardingWriter;
import storage.FileBatchWriter;

import filestore.FileStore;

import reports.EventReporter;

import session.SessionInfo;

import logging.ReportLogger;

import java.io.File;

import model.ReportEvent;

import functions.BundleCallback;

public final class GuidesRunnable implements Runnable {
    public final int branch;
    public final Object target;
    public final Object callback;
    public final Object handle;
    public final boolean flag;

    public GuidesRunnable(int branch, Object target, Object callback, Object handle, boolean flag) {
        this.branch = branch;
        this.target = target;
        this.callback = callback;
        this.handle = handle;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (branch) {
            case 0:
                // Coach Mark Button Animation
                GuidesFragment.coachMarkButtonAnimationAction(
                        (GuidesFragmentBinding) target,
                        (GuidesFragment) callback,
                        (CardAdapter) handle,
                        flag
                );
                break;
            case 1:
                // Hands a writer for the file store matching the current consent to the callback
                ConsentStorage storage = (ConsentStorage) target;
                BundleCallback writerCallback = (BundleCallback) callback;
                Monitor monitor = (Monitor) handle;
                // Consent ordinal 0 selects grantedFileStore, 1 selects no store and 2 selects
                // pendingFileStore; any other ordinal calls WhenErrors.noBranch and returns
                // without invoking the callback.
                int ordinal = storage.consentProvider.getConsent().ordinal();
                FileStore fileStore;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranch();
                            return;
                        }
                        fileStore = storage.pendingFileStore;
                    } else {
                        fileStore = null;
                    }
                } else {
                    fileStore = storage.grantedFileStore;
                }
                // With no store, for example at ordinal 1, the callback gets a DiscardingWriter
                // and the monitor, if present, is stopped with false; a non-null monitor must be a
                // ReportMonitor or the cast fails.
                if (fileStore == null) {
                    writerCallback.invoke(new DiscardingWriter());
                    if (monitor != null) {
                        ((ReportMonitor) monitor).stopAndSend(false);
                    }
                } else {
                    // The writable file lookup, the writer creation and the callback all run while
                    // writeLock is held, so another run of this branch on the same storage waits
                    // until the callback returns.
                    synchronized (storage.writeLock) {
                        File writableFile = fileStore.getWritableFile(flag);
                        // The metadata file is looked up only when a writable file exists.
                        File metadataFile = writableFile != null ? fileStore.getMetadataFile(writableFile) : null;
                        Object writer;
                        if (writableFile == null) {
                            writer = new DiscardingWriter();
                        } else {
                            writer = new FileBatchWriter(writableFile, metadataFile, storage.eventsWriter,
                                    storage.metadataWriter, storage.persistenceConfig, storage.logger);
                        }
                        writerCallback.invoke(writer);
                        if (monitor != null) {
                            // This is true only for a FileBatchWriter: ordinal 2 with a writable
                            // file gives stopAndSend(true), while a null file gives false.
                            boolean written = !(writer instanceof DiscardingWriter);
                            ((ReportMonitor) monitor).stopAndSend(written);
                        }
                    }
                }
                break;
            default:
                // Persist a non-fatal event for the session
                EventReporter reporter = (EventReporter) target;
                ReportEvent event = (ReportEvent) callback;
                SessionInfo session = (SessionInfo) handle;
                boolean keepTrying = flag;

                ReportLogger.getLogger().d("disk worker: log non-fatal event to persistence");
                reporter.persistence.persistEvent(event, session.getSessionId(), keepTrying);
                break;
        }
    }
}
