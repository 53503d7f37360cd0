package com.torletor.app.common.di;

import app.feed.cache.FeedItemCache;
import checks.DarkIconHolder;
import providers.InstanceProvider;

/**
 * Takes no inputs. The cache comes solely from AppModule and is verified before return.
 */
public abstract class FeedItemCacheFactory implements InstanceProvider {
  public static FeedItemCache provideFeedItemCache() {
    FeedItemCache result = AppModule.INSTANCE.provideFeedItemCache();
    DarkIconHolder.verify(result);
    return result;
  }
}
