/*
 * Distinguishes three tab kinds, users, conversations and groups, whose ordinals follow this
 * order.
 */
package com.torletor.app.features.usersettings.mutes.tabs

enum class MutesTabType {
    USERS,
    CONVERSATIONS,
    GROUPS
}
