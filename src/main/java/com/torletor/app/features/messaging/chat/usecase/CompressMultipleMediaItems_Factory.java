/*
 * Builds CompressMultipleMediaItems from an outer coroutine scope and a single-item
 * CompressMediaItem use case. create stores both providers; each get call resolves the scope first
 * and then the single-item compressor, and constructs a new object from them.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.usecase.CompressMediaItem;
import app.chat.usecase.CompressMultipleMediaItems;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Provider;

public final class CompressMultipleMediaItems_Factory implements Provider<CompressMultipleMediaItems> {
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Each get call asks this provider for a CompressMediaItem, so whether successive instances
   * share one compressor is decided by the provider's binding.
   */
  private final Provider<CompressMediaItem> compressMediaItemProvider;

  private CompressMultipleMediaItems_Factory(Provider<CoroutineScope> externalScopeProvider,
      Provider<CompressMediaItem> compressMediaItemProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.compressMediaItemProvider = compressMediaItemProvider;
  }

  @Override
  public CompressMultipleMediaItems get() {
    return newInstance(externalScopeProvider.get(), compressMediaItemProvider.get());
  }

  public static CompressMultipleMediaItems_Factory create(
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CompressMediaItem> compressMediaItemProvider) {
    return new CompressMultipleMediaItems_Factory(externalScopeProvider, compressMediaItemProvider);
  }

  public static CompressMultipleMediaItems newInstance(CoroutineScope externalScope,
      CompressMediaItem compressMediaItem) {
    return new CompressMultipleMediaItems(externalScope, compressMediaItem);
  }
}
