package app.accounts;

import com.torletor.core.data.accounts.cache.UserRelationshipsCache_Factory;

/**
 * Holds the one factory instance that UserRelationshipsCache_Factory.create() hands out.
 */
public final class UserRelationshipsCacheHolder {
  public static final UserRelationshipsCache_Factory INSTANCE = new UserRelationshipsCache_Factory();
}
