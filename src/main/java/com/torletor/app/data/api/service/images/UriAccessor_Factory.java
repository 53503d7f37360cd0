/*
 * Supplies UriAccessor objects built from a ContentResolver, a Context and an AppBuildInfo. create
 * only records the three providers. get resolves them in that order and passes them to
 * newInstance, which builds a new accessor on each call.
 */
package com.torletor.app.data.api.service.images;

import android.content.ContentResolver;
import android.content.Context;

import buildinfo.AppBuildInfo;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.images.UriAccessor;

public final class UriAccessor_Factory implements Factory<UriAccessor> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private UriAccessor_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<Context> contextProvider, Provider<AppBuildInfo> appBuildInfoProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.contextProvider = contextProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
  }

  @Override
  public UriAccessor get() {
    // Each of the three providers is called exactly once per get.
    return newInstance(contentResolverProvider.get(), contextProvider.get(), appBuildInfoProvider.get());
  }

  public static UriAccessor_Factory create(Provider<ContentResolver> contentResolverProvider,
      Provider<Context> contextProvider, Provider<AppBuildInfo> appBuildInfoProvider) {
    return new UriAccessor_Factory(contentResolverProvider, contextProvider, appBuildInfoProvider);
  }

  /**
   * Direct path for callers that already hold all three objects; no provider is involved, so no
   * lookup happens here.
   */
  public static UriAccessor newInstance(ContentResolver contentResolver, Context context,
      AppBuildInfo appBuildInfo) {
    return new UriAccessor(contentResolver, context, appBuildInfo);
  }
}
