/*
 * Binds onRefresh to this view model; the tab type argument may be null.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.app.features.profile.tabs.UserProfileTabType

fun UserProfileViewModel.refreshReference(): (UserProfileTabType?) -> Unit = this::onRefresh
