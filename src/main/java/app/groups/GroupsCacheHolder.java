package app.groups;

import com.torletor.core.data.groups.cache.GroupsRelationshipsCache_Factory;

/**
 * Holds the one factory instance that GroupsRelationshipsCache_Factory.create() hands out.
 */
public final class GroupsCacheHolder {
  public static final GroupsRelationshipsCache_Factory relationshipsCacheFactory = new GroupsRelationshipsCache_Factory();
}
