/*
 * Binds sendAdImpression to this view model as an (AdContext, String) callback.
 */
package app.profile

import app.chat.model.AdContext
import com.torletor.app.features.profile.UserProfileViewModel

fun UserProfileViewModel.sendAdImpressionReference(): (AdContext, String) -> Unit = this::sendAdImpression
