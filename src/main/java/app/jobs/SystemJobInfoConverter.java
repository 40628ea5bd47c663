/*
 * Stores a WorkConfig, a boolean flag and a ComponentName that targets SystemJobService in the
 * application's package, resolved through getApplicationContext; TAG carries the prefixed log tag
 * for this class.
 */
package app.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import app.work.ToolAttributes;
import app.work.WorkConfig;

public final class SystemJobInfoConverter {
    public static final String TAG = ToolAttributes.tagWithPrefix("SystemJobInfoConverter");
    public final WorkConfig config;
    public final ComponentName componentName;
    public final boolean flag;

    public SystemJobInfoConverter(Context context, WorkConfig config, boolean flag) {
        this.config = config;
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
        this.flag = flag;
    }
}
