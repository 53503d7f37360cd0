/*
 * Names profile header strings by their resource ids; each getter returns the generated R id,
 * which callers resolve.
 */
package app.ui.basic

import app.R

/** Strings the profile's header pieces name. */
object StringResources {
    val verifiedLabel: Int get() = R.string.profile_verified_label
    val premiumLabel: Int get() = R.string.profile_premium_label
    val noMutualFollowers: Int get() = R.string.profile_no_mutual_followers
    val followedBy: Int get() = R.string.profile_followed_by
}
