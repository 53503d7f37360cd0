/*
 * Binds handleUpvoteIntent to this view model as a callback for Upvote intents.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.core.ui.timeline.intent.TruthIntent.Upvote

fun UserProfileViewModel.upvoteIntentReference(): (Upvote) -> Unit = this::handleUpvoteIntent
