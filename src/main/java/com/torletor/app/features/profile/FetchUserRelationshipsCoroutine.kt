/*
 * Requests relationships for a single user id by wrapping it in a one-element list.
 */
package com.torletor.app.features.profile

internal suspend fun UserProfileViewModel.fetchUserRelationships(userId: String) =
    repository().fetchRelationships(listOf(userId))
