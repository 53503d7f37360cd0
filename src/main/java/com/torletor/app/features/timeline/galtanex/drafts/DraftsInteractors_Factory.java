/*
 * Supplies DraftsInteractors objects to dependency injection. create wraps seven Provider sources
 * in a factory whose fields never change afterwards. Each get() asks every source for one value
 * and passes the seven values, in a fixed order, to newInstance, which runs the DraftsInteractors
 * constructor. No provider is read before get() is called. Whether the values are shared between
 * calls depends on how each provider is bound, not on this code.
 */
package com.torletor.app.features.timeline.galtanex.drafts;

import app.drafts.DraftsInteractors;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.placeholder.ClearUserPlaceholders;
import app.placeholder.DeleteStatusPlaceholder;
import app.placeholder.GetNetworkDrafts;
import app.placeholder.GetNetworkScheduledStatusPlaceholders;
import app.placeholder.GetUserPlaceholderCountFlow;
import app.placeholder.GetUserPlaceholdersFlow;

import premium.ObserveFeatureMetadata;

/**
 * Builds a DraftsInteractors from seven held Provider sources. Nothing is cached, so each get() returns
 * a new instance.
 */
public final class DraftsInteractors_Factory implements Factory<DraftsInteractors> {
  /**
   * Source for the first DraftsInteractors argument, typed GetUserPlaceholdersFlow; its value is
   * read only inside get().
   */
  private final Provider<GetUserPlaceholdersFlow> observeLocalDraftsProvider;

  private final Provider<GetUserPlaceholderCountFlow> observeScheduledStatusPlaceholdersProvider;

  /**
   * Holds a ClearUserPlaceholders source, whose value is the third constructor argument.
   */
  private final Provider<ClearUserPlaceholders> syncAndRetryFailedMediaProvider;

  private final Provider<GetNetworkDrafts> getNetworkDraftsProvider;

  private final Provider<GetNetworkScheduledStatusPlaceholders> getNetworkScheduledStatusPlaceholdersProvider;

  private final Provider<DeleteStatusPlaceholder> deleteStatusPlaceholderProvider;

  private final Provider<ObserveFeatureMetadata> observeFeatureMetadataProvider;

  /**
   * Private, so outside code obtains a factory only through create; the seven providers are stored
   * as given and never replaced.
   */
  private DraftsInteractors_Factory(Provider<GetUserPlaceholdersFlow> observeLocalDraftsProvider,
      Provider<GetUserPlaceholderCountFlow> observeScheduledStatusPlaceholdersProvider,
      Provider<ClearUserPlaceholders> syncAndRetryFailedMediaProvider,
      Provider<GetNetworkDrafts> getNetworkDraftsProvider,
      Provider<GetNetworkScheduledStatusPlaceholders> getNetworkScheduledStatusPlaceholdersProvider,
      Provider<DeleteStatusPlaceholder> deleteStatusPlaceholderProvider,
      Provider<ObserveFeatureMetadata> observeFeatureMetadataProvider) {
    // No null check is made here, so a null provider shows up only as a NullPointerException when
    // get() calls it.
    this.observeLocalDraftsProvider = observeLocalDraftsProvider;
    this.observeScheduledStatusPlaceholdersProvider = observeScheduledStatusPlaceholdersProvider;
    this.syncAndRetryFailedMediaProvider = syncAndRetryFailedMediaProvider;
    this.getNetworkDraftsProvider = getNetworkDraftsProvider;
    this.getNetworkScheduledStatusPlaceholdersProvider = getNetworkScheduledStatusPlaceholdersProvider;
    this.deleteStatusPlaceholderProvider = deleteStatusPlaceholderProvider;
    this.observeFeatureMetadataProvider = observeFeatureMetadataProvider;
  }

  @Override
  public DraftsInteractors get() {
    // Java evaluates the arguments left to right, so the providers are read in field order; if one
    // throws, the later ones are not read and no DraftsInteractors is built.
    return newInstance(observeLocalDraftsProvider.get(), observeScheduledStatusPlaceholdersProvider.get(), syncAndRetryFailedMediaProvider.get(), getNetworkDraftsProvider.get(), getNetworkScheduledStatusPlaceholdersProvider.get(), deleteStatusPlaceholderProvider.get(), observeFeatureMetadataProvider.get());
  }

  /**
   * Static entry point that only stores the providers; none of them is called until get().
   */
  public static DraftsInteractors_Factory create(
      Provider<GetUserPlaceholdersFlow> observeLocalDraftsProvider,
      Provider<GetUserPlaceholderCountFlow> observeScheduledStatusPlaceholdersProvider,
      Provider<ClearUserPlaceholders> syncAndRetryFailedMediaProvider,
      Provider<GetNetworkDrafts> getNetworkDraftsProvider,
      Provider<GetNetworkScheduledStatusPlaceholders> getNetworkScheduledStatusPlaceholdersProvider,
      Provider<DeleteStatusPlaceholder> deleteStatusPlaceholderProvider,
      Provider<ObserveFeatureMetadata> observeFeatureMetadataProvider) {
    return new DraftsInteractors_Factory(observeLocalDraftsProvider, observeScheduledStatusPlaceholdersProvider, syncAndRetryFailedMediaProvider, getNetworkDraftsProvider, getNetworkScheduledStatusPlaceholdersProvider, deleteStatusPlaceholderProvider, observeFeatureMetadataProvider);
  }

  /**
   * Builds the object straight from dependencies that are already resolved, without reading any
   * Provider.
   */
  public static DraftsInteractors newInstance(GetUserPlaceholdersFlow observeLocalDrafts,
      GetUserPlaceholderCountFlow observeScheduledStatusPlaceholders,
      ClearUserPlaceholders syncAndRetryFailedMedia, GetNetworkDrafts getNetworkDrafts,
      GetNetworkScheduledStatusPlaceholders getNetworkScheduledStatusPlaceholders,
      DeleteStatusPlaceholder deleteStatusPlaceholder,
      ObserveFeatureMetadata observeFeatureMetadata) {
    // All seven parameter types differ, so passing the values in the wrong order fails to compile
    // rather than silently swapping dependencies.
    return new DraftsInteractors(observeLocalDrafts, observeScheduledStatusPlaceholders, syncAndRetryFailedMedia, getNetworkDrafts, getNetworkScheduledStatusPlaceholders, deleteStatusPlaceholder, observeFeatureMetadata);
  }
}
