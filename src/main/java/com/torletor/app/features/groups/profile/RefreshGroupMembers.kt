/*
 * One of the loaders FetchGroupById launches; invoking runs the model's callLoadMediaForGroup.
 */
package com.torletor.app.features.groups.profile

import kotlinx.coroutines.CoroutineScope

internal class RefreshGroupMembers(private val model: GroupProfileViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.callLoadMediaForGroup()
    }
}
