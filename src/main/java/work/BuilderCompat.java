/*
 * Static helpers that each set one option on an Android builder: a trace tag on a JobInfo.Builder,
 * or use-bounds-for-width turned off on a StaticLayout.Builder.
 */
package work;

import android.app.job.JobInfo;
import android.text.StaticLayout;

public abstract class BuilderCompat {

    public static void applyTraceTag(JobInfo.Builder builder, String traceTag) {
        builder.setTraceTag(traceTag);
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
