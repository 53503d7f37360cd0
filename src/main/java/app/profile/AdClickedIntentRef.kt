package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import uievent.AdClicked

/**
 * Each AdClicked goes to the captured view model; no other state is captured.
 */
fun UserProfileViewModel.adClickedIntentReference(): (AdClicked) -> Unit = this::handleAdClickedIntent
