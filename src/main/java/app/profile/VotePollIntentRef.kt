/*
 * Binds handleVotePollIntent to this view model as a callback for VotePoll intents.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.core.ui.timeline.intent.TruthIntent.VotePoll

fun UserProfileViewModel.votePollIntentReference(): (VotePoll) -> Unit = this::handleVotePollIntent
