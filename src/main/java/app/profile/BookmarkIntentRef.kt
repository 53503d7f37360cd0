/*
 * Binds handleBookmarkIntent to this view model as a callback for Bookmark intents.
 */
package app.profile

import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.core.ui.timeline.intent.TruthIntent.Bookmark

fun UserProfileViewModel.bookmarkIntentReference(): (Bookmark) -> Unit = this::handleBookmarkIntent
