/*
 * Provides the FeedItemCache from AppModule, which takes no inputs here, and throws
 * NullPointerException if the module returns null.
 */
package com.torletor.app.common.di;

import app.feed.cache.FeedItemCache;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class FeedItemCacheFactory implements Provider {
  public static FeedItemCache provideFeedItemCache() {
    FeedItemCache result = AppModule.INSTANCE.provideFeedItemCache();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
