/*
 * Binds handleMuteConversationIntent to this view model as a function value for MuteConversation
 * intents.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.core.ui.timeline.intent.TruthIntent.MuteConversation

fun UserProfileViewModel.muteConversationIntentReference(): (MuteConversation) -> Unit = this::handleMuteConversationIntent
