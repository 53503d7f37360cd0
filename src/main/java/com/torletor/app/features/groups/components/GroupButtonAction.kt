/*
 * Seven button states for a group row, visible only inside this module.
 */
package com.torletor.app.features.groups.components

internal enum class GroupButtonAction {
    JOIN,
    LEAVE,
    REQUEST,
    PENDING,
    MANAGE,
    BANNED,
    DELETED,
}
