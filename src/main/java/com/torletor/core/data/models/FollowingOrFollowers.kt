/*
 * Pairs each constant with its lowercase string form in value.
 */
package com.torletor.core.data.models

enum class FollowingOrFollowers(val value: String) {
	Following("following"),
	Followers("followers")
}
