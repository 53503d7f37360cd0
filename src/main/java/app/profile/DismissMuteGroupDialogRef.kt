/*
 * Binds onDismissMuteSubscribedGroupDialog to this view model as a no-argument callback.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel

fun UserProfileViewModel.dismissMuteGroupDialogReference(): () -> Unit = this::onDismissMuteSubscribedGroupDialog
