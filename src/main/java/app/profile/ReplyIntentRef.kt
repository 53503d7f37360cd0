/*
 * Binds handleReplyIntent to this view model as a callback for Reply intents.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.core.ui.timeline.intent.TruthIntent.Reply

fun UserProfileViewModel.replyIntentReference(): (Reply) -> Unit = this::handleReplyIntent
