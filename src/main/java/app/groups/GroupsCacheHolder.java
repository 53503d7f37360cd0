package app.groups;

import com.torletor.core.data.groups.cache.GroupsRelationshipsCache_Factory;

public abstract class GroupsCacheHolder {
    /**
     * One shared factory, created once when this class is first loaded.
     */
    public static final GroupsRelationshipsCache_Factory relationshipsCacheFactory = new GroupsRelationshipsCache_Factory();
}
