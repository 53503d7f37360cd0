/*
 * Binds onLoadMoreTab to this view model as a callback taking a tab type.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.app.features.profile.tabs.UserProfileTabType

fun UserProfileViewModel.loadMoreTabReference(): (UserProfileTabType) -> Unit = this::onLoadMoreTab
