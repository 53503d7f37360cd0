/*
 * Supplies FetchEditHistory objects built from nine dependencies, among them the edit history
 * repository, the user and group relationship caches, their lookup use cases, and a
 * SessionManager. create stores a provider for each. get resolves all nine on every call in
 * constructor order and hands them to newInstance, which calls the constructor. The set matches
 * FetchNextEditHistory_Factory's except for the extra SessionManager.
 */
package com.torletor.app.features.timeline.details.edithistory.usecase;

import app.session.SessionManager;

import app.edithistory.EditHistoryRepository;

import app.edithistory2.FetchEditHistory;

import infobar.InfoBarManager;

import app.usecase.groups.UpdateGroupCache;
import app.usecase.groups.GetGroupRelationships;

import app.usecase.accounts.GetUserRelationships;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.status.VideoAttachmentRegistrar;

public final class FetchEditHistory_Factory implements Factory<FetchEditHistory> {
  private final Provider<EditHistoryRepository> editHistoryRepositoryProvider;

  /**
   * The one dependency this factory has that FetchNextEditHistory_Factory lacks; it becomes the
   * second constructor argument.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The user relationship cache and the GetUserRelationships lookup are separate dependencies,
   * passed as separate constructor arguments.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * Group relationships follow the same split: the store here, and the GetGroupRelationships
   * lookup as a separate provider.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<GetUserRelationships> getUserRelationshipsProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  /**
   * Named registerVideosProvider but typed as a VideoAttachmentRegistrar provider; its value is
   * the eighth constructor argument.
   */
  private final Provider<VideoAttachmentRegistrar> registerVideosProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  /**
   * Private; only create builds the factory, and the constructor resolves no provider.
   */
  private FetchEditHistory_Factory(Provider<EditHistoryRepository> editHistoryRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<VideoAttachmentRegistrar> registerVideosProvider,
      Provider<InfoBarManager> infoBarManagerProvider) {
    this.editHistoryRepositoryProvider = editHistoryRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
    this.registerVideosProvider = registerVideosProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
  }

  @Override
  public FetchEditHistory get() {
    // Providers are resolved in the constructor's parameter order. A provider that throws stops
    // the call before FetchEditHistory is built, and no partial object escapes.
    return newInstance(editHistoryRepositoryProvider.get(), sessionManagerProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), getUserRelationshipsProvider.get(), getGroupRelationshipsProvider.get(), updateGroupCacheProvider.get(), registerVideosProvider.get(), infoBarManagerProvider.get());
  }

  /**
   * All nine parameter types are distinct, so a misordered argument fails to compile rather than
   * wiring the wrong dependency.
   */
  public static FetchEditHistory_Factory create(
      Provider<EditHistoryRepository> editHistoryRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<VideoAttachmentRegistrar> registerVideosProvider,
      Provider<InfoBarManager> infoBarManagerProvider) {
    return new FetchEditHistory_Factory(editHistoryRepositoryProvider, sessionManagerProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, getUserRelationshipsProvider, getGroupRelationshipsProvider, updateGroupCacheProvider, registerVideosProvider, infoBarManagerProvider);
  }

  /**
   * Static path for callers already holding the nine objects; it skips the providers and passes
   * the arguments through unchanged.
   */
  public static FetchEditHistory newInstance(EditHistoryRepository editHistoryRepository,
      SessionManager sessionManager, UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, GetUserRelationships getUserRelationships,
      GetGroupRelationships getGroupRelationships, UpdateGroupCache updateGroupCache,
      VideoAttachmentRegistrar registerVideos, InfoBarManager infoBarManager) {
    return new FetchEditHistory(editHistoryRepository, sessionManager, userRelationshipsCache, groupRelationshipsCache, getUserRelationships, getGroupRelationships, updateGroupCache, registerVideos, infoBarManager);
  }
}
