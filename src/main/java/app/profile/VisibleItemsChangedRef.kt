/*
 * Binds onVisibleItemsChanged to this view model as a function value for VisibleItemsChanged
 * intents.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.core.ui.timeline.intent.TruthIntent.VisibleItemsChanged

fun UserProfileViewModel.visibleItemsChangedReference(): (VisibleItemsChanged) -> Unit = this::onVisibleItemsChanged
