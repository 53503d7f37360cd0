/*
 * Binds showAdExpiredBanner to this view model as a no-argument callback.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel

fun UserProfileViewModel.adExpiredBannerReference(): () -> Unit = this::showAdExpiredBanner
