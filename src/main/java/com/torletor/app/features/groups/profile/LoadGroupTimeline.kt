/*
 * One of the loaders FetchGroupById launches; invoking runs the model's getGroupTimeline.
 */
package com.torletor.app.features.groups.profile

import kotlinx.coroutines.CoroutineScope

internal class LoadGroupTimeline(private val model: GroupProfileViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.getGroupTimeline()
    }
}
