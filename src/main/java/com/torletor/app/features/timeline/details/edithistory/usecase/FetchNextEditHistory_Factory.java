/*
 * Supplies FetchNextEditHistory objects from eight dependencies: the edit history repository, user
 * and group relationship caches and lookups, the group cache updater, the video registrar and the
 * info bar manager. create stores a provider for each. get resolves all eight on every call and
 * passes them to newInstance, which calls the constructor. No SessionManager is involved here,
 * unlike the first-page fetcher's factory.
 */
package com.torletor.app.features.timeline.details.edithistory.usecase;

import app.edithistory.EditHistoryRepository;

import app.edithistory2.FetchNextEditHistory;

import app.usecase.accounts.GetUserRelationships;

import infobar.InfoBarManager;

import app.usecase.groups.UpdateGroupCache;
import app.usecase.groups.GetGroupRelationships;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.status.VideoAttachmentRegistrar;

public final class FetchNextEditHistory_Factory implements Factory<FetchNextEditHistory> {
  /**
   * Repository passed first. The clearer, page and list factories use the same binding, so they
   * share one instance only if it is scoped.
   */
  private final Provider<EditHistoryRepository> editHistoryRepositoryProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * Group relationship store, paired with the GetGroupRelationships lookup held separately below.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<GetUserRelationships> getUserRelationshipsProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  /**
   * Named registerVideosProvider but typed as a VideoAttachmentRegistrar provider; its value is
   * the seventh constructor argument.
   */
  private final Provider<VideoAttachmentRegistrar> registerVideosProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  /**
   * Private; create is the only way to obtain this factory.
   */
  private FetchNextEditHistory_Factory(Provider<EditHistoryRepository> editHistoryRepositoryProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<VideoAttachmentRegistrar> registerVideosProvider,
      Provider<InfoBarManager> infoBarManagerProvider) {
    this.editHistoryRepositoryProvider = editHistoryRepositoryProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
    this.registerVideosProvider = registerVideosProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
  }

  @Override
  public FetchNextEditHistory get() {
    // Each call resolves all eight providers anew, in constructor order. An exception from any of
    // them prevents the FetchNextEditHistory from being built.
    return newInstance(editHistoryRepositoryProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), getUserRelationshipsProvider.get(), getGroupRelationshipsProvider.get(), updateGroupCacheProvider.get(), registerVideosProvider.get(), infoBarManagerProvider.get());
  }

  /**
   * The eight parameter types are distinct, so the compiler rejects a swapped pair of providers.
   */
  public static FetchNextEditHistory_Factory create(
      Provider<EditHistoryRepository> editHistoryRepositoryProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<VideoAttachmentRegistrar> registerVideosProvider,
      Provider<InfoBarManager> infoBarManagerProvider) {
    return new FetchNextEditHistory_Factory(editHistoryRepositoryProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, getUserRelationshipsProvider, getGroupRelationshipsProvider, updateGroupCacheProvider, registerVideosProvider, infoBarManagerProvider);
  }

  /**
   * Builds the use case directly from ready objects without touching any provider.
   */
  public static FetchNextEditHistory newInstance(EditHistoryRepository editHistoryRepository,
      UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, GetUserRelationships getUserRelationships,
      GetGroupRelationships getGroupRelationships, UpdateGroupCache updateGroupCache,
      VideoAttachmentRegistrar registerVideos, InfoBarManager infoBarManager) {
    return new FetchNextEditHistory(editHistoryRepository, userRelationshipsCache, groupRelationshipsCache, getUserRelationships, getGroupRelationships, updateGroupCache, registerVideos, infoBarManager);
  }
}
