/*
 * Hands out new TimelineResourcesImpl objects, which need no dependencies. create() always returns
 * the one shared factory held by InstanceHolder, and each get() on it builds a fresh
 * TimelineResourcesImpl through newInstance().
 */
package com.torletor.app.common.timeline;

import timeline.TimelineResourcesImpl;

import inject.Provider;

public final class TimelineResourcesImpl_Factory implements Provider<TimelineResourcesImpl> {
  @Override
  public TimelineResourcesImpl get() {
    return newInstance();
  }

  public static TimelineResourcesImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimelineResourcesImpl newInstance() {
    return new TimelineResourcesImpl();
  }

  public abstract static class InstanceHolder {
    static final TimelineResourcesImpl_Factory INSTANCE = new TimelineResourcesImpl_Factory();
  }
}
