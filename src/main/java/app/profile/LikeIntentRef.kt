/*
 * Binds handleLikeIntent to this view model as a callback for Like intents.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.core.ui.timeline.intent.TruthIntent.Like

fun UserProfileViewModel.likeIntentReference(): (Like) -> Unit = this::handleLikeIntent
