/*
 * One of the loaders FetchGroupById launches; invoking runs the model's callProfileDetails.
 */
package com.torletor.app.features.groups.profile

import kotlinx.coroutines.CoroutineScope

internal class RefreshGroupDetails(private val model: GroupProfileViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.callProfileDetails()
    }
}
