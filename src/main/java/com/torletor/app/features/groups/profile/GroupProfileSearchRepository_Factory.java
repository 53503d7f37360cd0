/*
 * Builds a GroupProfileSearchRepository from five collaborators: a search repository, a timeline
 * repository, the user and group relationship stores and a VideoAttachmentRegistrar. create stores
 * five providers, get draws one value from each in field order, and newInstance passes them
 * positionally to the repository constructor. Nothing is cached here, so every get call yields a
 * new repository.
 */
package com.torletor.app.features.groups.profile;

import app.usecase.status.VideoAttachmentRegistrar;

import app.groups.profile.GroupProfileSearchRepository;

import app.groups.GroupRelationshipStore;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.data.repository.SearchRepository;

import timeline.TimelineRepository;

import relationships.UserRelationshipsCache;

public final class GroupProfileSearchRepository_Factory implements Factory<GroupProfileSearchRepository> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  /**
   * Supplies the VideoAttachmentRegistrar, which newInstance passes as the last constructor
   * argument.
   */
  private final Provider<VideoAttachmentRegistrar> registerVideosProvider;

  @Override
  public GroupProfileSearchRepository get() {
    // One get call makes five provider.get calls, evaluated left to right, before the constructor
    // runs. If any provider throws, no repository is built and the exception reaches the caller.
    return newInstance(searchRepositoryProvider.get(), timelineRepositoryProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), registerVideosProvider.get());
  }

  private GroupProfileSearchRepository_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<VideoAttachmentRegistrar> registerVideosProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.registerVideosProvider = registerVideosProvider;
  }

  /**
   * Arguments are stored by position. Each of the five has a distinct type, so a mismatched order
   * fails to compile instead of wiring the wrong dependency.
   */
  public static GroupProfileSearchRepository_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<VideoAttachmentRegistrar> registerVideosProvider) {
    return new GroupProfileSearchRepository_Factory(searchRepositoryProvider, timelineRepositoryProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, registerVideosProvider);
  }

  /**
   * Direct construction path for callers that already hold the five values; get uses it too, so
   * the argument order is fixed in one place.
   */
  public static GroupProfileSearchRepository newInstance(SearchRepository searchRepository,
      TimelineRepository timelineRepository, UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache,
      VideoAttachmentRegistrar registerVideos) {
    return new GroupProfileSearchRepository(searchRepository, timelineRepository, userRelationshipsCache, groupRelationshipsCache, registerVideos);
  }
}
