/*
 * Lists two tab kinds, MY_GROUPS and EXPLORE, carrying no data.
 */
package com.torletor.core.data.models

enum class GroupsTabType {
    MY_GROUPS,
    EXPLORE,
}
