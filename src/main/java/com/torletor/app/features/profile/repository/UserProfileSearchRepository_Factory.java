/*
 * Builds UserProfileSearchRepository objects from five dependencies: a search API service, a
 * timeline repository, a user relationships cache, a group relationship store and a video
 * attachment registrar. create stores one provider per dependency, get resolves each of them and
 * hands the results to newInstance, and newInstance calls the repository constructor in the same
 * argument order. The factory keeps no built repository, so each get returns a new one, and
 * whether the dependencies are shared between repositories depends on the providers passed to
 * create.
 */
package com.torletor.app.features.profile.repository;

import app.groups.GroupRelationshipStore;
import app.search.SearchApiService;
import app.usecase.status.VideoAttachmentRegistrar;
import search.UserProfileSearchRepository;
import timeline.TimelineRepository;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

/**
 * The class implements the raw Provider type, so code that holds it only as a Provider sees get
 * return Object; the UserProfileSearchRepository return type is visible only through this class.
 */
public final class UserProfileSearchRepository_Factory implements Provider {
  private final Provider<SearchApiService> searchApiServiceProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider;

  private UserProfileSearchRepository_Factory(Provider<SearchApiService> searchApiServiceProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider) {
    this.searchApiServiceProvider = searchApiServiceProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.registerVideoAttachmentsProvider = registerVideoAttachmentsProvider;
  }

  @Override
  public UserProfileSearchRepository get() {
    // On every call the five providers are resolved left to right in constructor order, so a
    // provider that throws stops the build before any later provider is touched.
    return newInstance(searchApiServiceProvider.get(), timelineRepositoryProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), registerVideoAttachmentsProvider.get());
  }

  /**
   * Each parameter has a different Provider type argument, and generic types are invariant, so
   * passing providers in the wrong positions fails to compile instead of wiring the wrong
   * dependency.
   */
  public static UserProfileSearchRepository_Factory create(
      Provider<SearchApiService> searchApiServiceProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider) {
    return new UserProfileSearchRepository_Factory(searchApiServiceProvider, timelineRepositoryProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, registerVideoAttachmentsProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller holding concrete objects can build a
   * repository without any providers.
   */
  public static UserProfileSearchRepository newInstance(SearchApiService searchApiService,
      TimelineRepository timelineRepository, UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache,
      VideoAttachmentRegistrar registerVideoAttachments) {
    return new UserProfileSearchRepository(searchApiService, timelineRepository, userRelationshipsCache, groupRelationshipsCache, registerVideoAttachments);
  }
}
