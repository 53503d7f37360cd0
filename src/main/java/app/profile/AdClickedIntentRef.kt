/*
 * Binds handleAdClickedIntent to this view model as a callback for AdClicked intents.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.core.ui.timeline.intent.TruthIntent.AdClicked

fun UserProfileViewModel.adClickedIntentReference(): (AdClicked) -> Unit = this::handleAdClickedIntent
