/*
 * Binds updateTruthsScrollPosition to this view model as a two-Int callback.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel

fun UserProfileViewModel.scrollPositionReference(): (Int, Int) -> Unit = this::updateTruthsScrollPosition
