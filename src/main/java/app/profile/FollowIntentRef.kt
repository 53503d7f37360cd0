/*
 * Binds handleFollowUserIntent to this view model as a callback for Follow intents.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.core.ui.timeline.intent.TruthIntent.Follow

fun UserProfileViewModel.followIntentReference(): (Follow) -> Unit = this::handleFollowUserIntent
