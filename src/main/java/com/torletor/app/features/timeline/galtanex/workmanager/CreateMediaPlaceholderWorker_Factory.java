/*
 * Builds CreateMediaPlaceholderWorker objects from the context and worker parameters alone, so
 * this factory holds no providers and one shared instance serves every caller.
 */
package com.torletor.app.features.timeline.galtanex.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class CreateMediaPlaceholderWorker_Factory {
  public static CreateMediaPlaceholderWorker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateMediaPlaceholderWorker newInstance(Context context,
      WorkerParameters workerParams) {
    return new CreateMediaPlaceholderWorker(context, workerParams);
  }

  public CreateMediaPlaceholderWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams);
  }

  /**
   * INSTANCE is made only when create() first reads this holder, and the JVM does it once.
   */
  public abstract static class InstanceHolder {
    static final CreateMediaPlaceholderWorker_Factory INSTANCE = new CreateMediaPlaceholderWorker_Factory();
  }
}
