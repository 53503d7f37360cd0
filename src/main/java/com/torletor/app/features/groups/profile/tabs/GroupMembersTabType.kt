/*
 * Two member list tabs: all members, or admins only.
 */
package com.torletor.app.features.groups.profile.tabs

enum class GroupMembersTabType {
    ALL,
    ADMINS
}
