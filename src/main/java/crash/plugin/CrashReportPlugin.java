/*
 * Crash-reporting SDK plugin named "crash". It remembers the process-wide default uncaught
 * exception handler, registers a CrashReportHandler on initialization, and on stop sets the
 * remembered handler back as the default. The initialized flag is set after registration and
 * cleared on stop.
 */
package crash.plugin;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.concurrent.atomic.AtomicBoolean;

import writecontext.SdkCore;
import writecontext.SdkPlugin;

public final class CrashReportPlugin implements SdkPlugin {
    static {
        new CrashReportPluginCompanion(null);
    }
    
    @NonNull
    public final String featureName;
    @NonNull
    public final AtomicBoolean initialized;
    @Nullable
    public UncaughtExceptionHandler previousHandler;
    @NonNull
    public final SdkCore sdkCore;

    public CrashReportPlugin( @NonNull SdkCore sdkCore ) {
        super();
        Thread.UncaughtExceptionHandler handler = null;
        this.sdkCore = sdkCore;
        this.initialized = new AtomicBoolean(false);

        // The handler is captured here and again in onInitialize; the later read replaces this
        // one.
        handler = Thread.getDefaultUncaughtExceptionHandler();

        this.previousHandler = handler;
        this.featureName = "crash";
    }

    @Override
    @NonNull
    public String getName() {
        return this.featureName;
    }

    @Override
    public void onInitialize( @NonNull Context context) {

        UncaughtExceptionHandler handler = null;

        // Read before register runs, so previousHandler holds whatever was the default just before
        // this plugin initialized, not anything installed afterwards.
        handler = Thread.getDefaultUncaughtExceptionHandler();

        previousHandler = handler;
        new CrashReportHandler(this.sdkCore, context).register();
        this.initialized.set(true);

    }

    @Override
    public void onStop() {
        UncaughtExceptionHandler handler = previousHandler;
        // A null previousHandler leaves the process with no default uncaught exception handler.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        initialized.set(false);
    }

}
