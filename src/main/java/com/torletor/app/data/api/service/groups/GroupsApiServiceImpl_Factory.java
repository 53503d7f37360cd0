/*
 * Builds GroupsApiServiceImpl objects from six dependencies, each reached through its own
 * Provider. create stores the providers without calling them. Only get resolves them, one call per
 * provider in a fixed order, and hands the results to newInstance, which calls the service
 * constructor. No service is kept, so every get yields a new GroupsApiServiceImpl, while the
 * dependencies it receives are whatever each provider returns.
 */
package com.torletor.app.data.api.service.groups;

import android.content.ContentResolver;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.groups.GroupRelationshipStore;

import app.images.ImageProcessor;
import app.images.UriAccessor;

import app.group.GroupsApiServiceImpl;

public final class GroupsApiServiceImpl_Factory implements Factory<GroupsApiServiceImpl> {
  private final Provider<GroupsApi> groupsApiProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ImageProcessor> imageProcessorProvider;

  private final Provider<UriAccessor> uriAccessorProvider;

  /**
   * Despite the cache wording in its name, this holds a GroupRelationshipStore provider, and its
   * value is passed last to the constructor.
   */
  private final Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider;

  private GroupsApiServiceImpl_Factory(Provider<GroupsApi> groupsApiProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Moshi> moshiProvider,
      Provider<ImageProcessor> imageProcessorProvider, Provider<UriAccessor> uriAccessorProvider,
      Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider) {
    this.groupsApiProvider = groupsApiProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.moshiProvider = moshiProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.uriAccessorProvider = uriAccessorProvider;
    this.groupsRelationshipsCacheProvider = groupsRelationshipsCacheProvider;
  }

  @Override
  public GroupsApiServiceImpl get() {
    // Java evaluates arguments left to right, so if an earlier provider throws, the later
    // providers are never called and no service is built.
    return newInstance(groupsApiProvider.get(), contentResolverProvider.get(), moshiProvider.get(), imageProcessorProvider.get(), uriAccessorProvider.get(), groupsRelationshipsCacheProvider.get());
  }

  public static GroupsApiServiceImpl_Factory create(Provider<GroupsApi> groupsApiProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Moshi> moshiProvider,
      Provider<ImageProcessor> imageProcessorProvider, Provider<UriAccessor> uriAccessorProvider,
      Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider) {
    return new GroupsApiServiceImpl_Factory(groupsApiProvider, contentResolverProvider, moshiProvider, imageProcessorProvider, uriAccessorProvider, groupsRelationshipsCacheProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers can build the service directly; argument order
   * must match the GroupsApiServiceImpl constructor.
   */
  public static GroupsApiServiceImpl newInstance(GroupsApi groupsApi, ContentResolver contentResolver,
      Moshi moshi, ImageProcessor imageProcessor, UriAccessor uriAccessor,
      GroupRelationshipStore groupsRelationshipsCache) {
    return new GroupsApiServiceImpl(groupsApi, contentResolver, moshi, imageProcessor, uriAccessor, groupsRelationshipsCache);
  }
}
