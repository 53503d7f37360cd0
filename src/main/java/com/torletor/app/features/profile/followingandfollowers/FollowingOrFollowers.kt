/*
 * Two-constant enum pairing Following and Followers with lowercase string values.
 */
package com.torletor.app.features.profile.followingandfollowers

enum class FollowingOrFollowers(private val value: String) {
    Following("following"),
    Followers("followers")
}
