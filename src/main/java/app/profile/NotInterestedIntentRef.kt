package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import uievent.NotInterestedInThisItem

/**
 * The target is handleNotInterestedInThisItemIntent, whose name differs from this reference's
 * name.
 */
fun UserProfileViewModel.notInterestedIntentReference(): (NotInterestedInThisItem) -> Unit = this::handleNotInterestedInThisItemIntent
