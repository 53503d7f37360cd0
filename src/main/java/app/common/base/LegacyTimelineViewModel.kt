package app.common.base

import androidx.lifecycle.viewModelScope
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.chat.model.ProfileSetting
import app.navigation.routes.BookmarkBottomSheet
import app.navigation.routes.BookmarkPageScreen
import app.preferences.ShownBookmarkIntro
import infobar.InfoBarManager
import kotlinx.coroutines.launch

abstract class LegacyTimelineViewModel<UIState, VMState>(
    reducer: (UIState, VMState) -> UIState,
    middleware: BaseMiddleware<UIState, VMState>
) : ViewModel<UIState, VMState>(reducer, middleware) {

    protected abstract val baseInteractors: BaseInteractors
    protected abstract val infoBarManager: InfoBarManager
    protected abstract val navHandler: NavHandler

    protected fun handleBookmarkIntent(intent: Bookmark) {
        viewModelScope.launch {
            // The success value is the resulting bookmark state, and it decides which info bar
            // appears.
            val result = baseInteractors.toggleBookmarkStatus().toggle(intent.statusId, intent.bookmarked)
            result.onFailure { error ->
                showApiError(error)
            }.onSuccess { bookmarked ->
                when (bookmarked) {
                    true -> {
                        // The bookmark intro is opened only for the first bookmark.
                        if (!preferencesManager.getValue(ShownBookmarkIntro.Instance)) {
                            // The flag is stored locally before the settings call runs, so a later
                            // bookmark never reopens the intro, even if that call fails.
                            preferencesManager.setValue(ShownBookmarkIntro.Instance, true)
                            // A failed settings update only surfaces an error and leaves the local
                            // flag set.
                            apiCalls {
                                onError = { failure ->
                                    showApiError(failure.error)
                                }
                                callAsync {
                                    accountsApiService.updateSettings { prefs ->
                                        prefs.setValue(ProfileSetting.BOOKMARKS_ONBOARDED, true)
                                    }
                                }
                                onSuccess = {
                                    // Nothing to do on success.
                                }
                            }
                            navHandler.navigate(BookmarkBottomSheet.Route)
                        }
                        // This tip is queued on every bookmark that succeeds, including the first
                        // one, when the intro sheet also opens.
                        infoBarManager.enqueueInfoBar(
                            title = app.design.R.string.bookmark_tip_title,
                            body = app.design.R.string.bookmark_tip_body,
                            image = app.design.R.drawable.ic_tool_bookmarktabicon,
                            onClick = { navigator -> navigator.navigate(BookmarkPageScreen.Route) }
                        )
                    }
                    false -> {
                        // Clicking this bar reruns the handler with bookmarked set to false.
                        infoBarManager.enqueueActionInfoBar(
                            text = app.design.R.string.bookmark_error_message,
                            image = app.design.R.drawable.ic_error,
                            onClick = { handleBookmarkIntent(intent.copy(bookmarked = false)) }
                        )
                    }
                }
            }
        }
    }

    protected fun handleAdClickedIntent(intent: AdClicked) {
        viewModelScope.launch {
            // An info bar is shown only when the ad is expired.
            baseInteractors.adExpiryChecker().checkAdExpired(
                intent.ad,
                onExpired = { infoBarManager.showInfoBar(app.design.R.string.ad_click_error_message) },
            )
        }
    }
}
