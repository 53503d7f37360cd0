/*
 * Hands out a new StatusPageCache on each get() call through one shared factory instance. The
 * cache needs no dependencies, and this class implements Provider directly rather than Factory.
 */
package com.torletor.app.features.video.scrolling;

import app.messaging.StatusPageCache;

import javax.inject.Provider;

public final class MediaSourceSnapshotCache_Factory implements Provider<StatusPageCache> {
  @Override
  public StatusPageCache get() {
    return newInstance();
  }

  public static MediaSourceSnapshotCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusPageCache newInstance() {
    return new StatusPageCache();
  }

  public abstract static class InstanceHolder {
    static final MediaSourceSnapshotCache_Factory INSTANCE = new MediaSourceSnapshotCache_Factory();
  }
}
