/*
 * Enumerates the five tab kinds a group profile can show.
 */
package com.torletor.app.features.groups.profile

enum class GroupProfileTabType {
    TRUTHS,
    TOPICS,
    MEDIA,
    MEMBERS,
    ABOUT
}
