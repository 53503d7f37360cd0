/*
 * Binds profileActionButtonClicked to this view model as a callback for ProfileActionClicked
 * events.
 */
package app.profile

import com.torletor.app.features.profile.ProfileActionClicked
import com.torletor.app.features.profile.UserProfileViewModel

fun UserProfileViewModel.profileActionClickReference(): (ProfileActionClicked) -> Unit = this::profileActionButtonClicked
