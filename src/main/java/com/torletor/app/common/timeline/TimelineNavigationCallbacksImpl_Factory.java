/*
 * Builds a TimelineNavigationCallbacksImpl from a NavHandler on demand. create() wraps the
 * NavHandler provider in a factory. Each get() pulls one NavHandler from it and hands it to
 * newInstance(), which calls the constructor, so every get() returns a new callbacks object.
 */
package com.torletor.app.common.timeline;

import timeline.TimelineNavigationCallbacksImpl;

import navigation.NavHandler;

import inject.Provider;

public final class TimelineNavigationCallbacksImpl_Factory implements Provider<TimelineNavigationCallbacksImpl> {
  private final Provider<NavHandler> navHandlerProvider;

  private TimelineNavigationCallbacksImpl_Factory(Provider<NavHandler> navHandlerProvider) {
    this.navHandlerProvider = navHandlerProvider;
  }

  @Override
  public TimelineNavigationCallbacksImpl get() {
    return newInstance(navHandlerProvider.get());
  }

  public static TimelineNavigationCallbacksImpl_Factory create(
      Provider<NavHandler> navHandlerProvider) {
    return new TimelineNavigationCallbacksImpl_Factory(navHandlerProvider);
  }

  public static TimelineNavigationCallbacksImpl newInstance(NavHandler navHandler) {
    return new TimelineNavigationCallbacksImpl(navHandler);
  }
}
