/*
 * Keeps the work configuration, an enabled flag and a ComponentName for SystemJobService, all
 * fixed at construction.
 */
package work;

import workcore.WorkConfig;
import workcore.WorkLogger;
import workcore.WorkSpecConfig;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {

    public static final String TAG = WorkLogger.createTag("SystemJobInfoConverter");

    public final WorkConfig config;
    public final ComponentName componentName;
    public final boolean enabled;

    public SystemJobInfoConverter(Context context, WorkSpecConfig config, boolean enabled) {
        // Using the application context ties the ComponentName to the app's package rather than to
        // whichever Context the caller passed in.
        Context applicationContext = context.getApplicationContext();
        // The field is declared as WorkConfig but assigned a WorkSpecConfig, which must therefore
        // be assignable to WorkConfig.
        this.config = config;
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
        this.enabled = enabled;
    }
}
