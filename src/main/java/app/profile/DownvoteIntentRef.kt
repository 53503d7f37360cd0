/*
 * Binds handleDownvoteIntent to this view model as a callback for Downvote intents.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.core.ui.timeline.intent.TruthIntent.Downvote

fun UserProfileViewModel.downvoteIntentReference(): (Downvote) -> Unit = this::handleDownvoteIntent
