/*
 * Two group tabs: the user's own groups, and exploring others.
 */
package com.torletor.app.features.groups.main.tabs

enum class GroupsTabType { MY_GROUPS, EXPLORE }
