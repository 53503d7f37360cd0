/*
 * Internal enum with the same seven constants as GroupButtonAction, declared separately.
 */
package com.torletor.app.features.groups.components

internal enum class SuggestedGroupButtonAction {
    JOIN,
    LEAVE,
    REQUEST,
    PENDING,
    MANAGE,
    BANNED,
    DELETED
}
