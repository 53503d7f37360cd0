/*
 * Starts the mutual-followers request through ApiCalls and then registers an updater for success.
 * callAsync must run first because the updater needs its deferred handle.
 */
package com.torletor.app.features.profile

import app.api.deferred.ApiCalls

open class MutualFollowersCall(private val model: UserProfileViewModel, private val userId: String) {
    open suspend operator fun invoke(api: ApiCalls) {
        val getMutualFollowers = api.callAsync(MutualFollowersRequest(model, userId)::invoke)
        api.setOnSuccessFunc(MutualFollowersStateUpdater(model, api, getMutualFollowers)::invoke)
    }
}
