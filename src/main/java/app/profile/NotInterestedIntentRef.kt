/*
 * Binds handleNotInterestedInThisItemIntent to this view model as a function value for
 * NotInterestedInThisItem intents.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.core.ui.timeline.intent.TruthIntent.NotInterestedInThisItem

fun UserProfileViewModel.notInterestedIntentReference(): (NotInterestedInThisItem) -> Unit = this::handleNotInterestedInThisItemIntent
