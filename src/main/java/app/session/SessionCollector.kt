/*
 * Sends each emitted flow value to one of nine handlers picked by kind, casting owner (and in most
 * branches the value) to the type that handler needs. The handlers report a signed-in user to
 * analytics and crash reporting, pass counts and progress to view models, make input-method calls,
 * clear a loading flag, run a suspend block on true, or refresh a hashtag search. If kind does not
 * match the owner or value type, emit fails with a ClassCastException.
 */
package app.session

import actions.ActionHolder
import actions.LoadingHolder
import actions.TabActionFactory
import analytics.UserAnalyticsData
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import birthday.BirthdayViewModel
import com.torletor.core.data.models.TorleTorUser
import hashtags.HashtagSearchState
import hashtags.HashtagsState
import kotlinx.coroutines.flow.FlowCollector
import recovery.RecoverUsernameByPhoneCompletedViewModelKeys
import requests.PendingRequestsState
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Flow collector whose handling of each emitted value is selected by [kind].
 */
internal class SessionCollector(
    private val owner: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null user is accepted: the ids are then set to null and the acct key holds the
                // literal text "null".
                val u = value as TorleTorUser?
                val mgr = owner as SessionManager
                mgr.analytics.setUserId(u?.userId)
                mgr.crashReporter.setUserId(u?.userId)
                mgr.crashReporter.setCustomKey("acct", u?.acct ?: "null")
                // Locale.toString gives the full form such as en_US, while the country lookup
                // below gives only US.
                val localeStr = Locale.getDefault().toString()
                mgr.crashReporter.setCustomKey("locale", localeStr)
                // Per-dispatcher user data is built only for a non-null user, and dateOptIn is the
                // time of this emit.
                u?.let { user: TorleTorUser ->
                    val email = user.source?.email
                    val username = user.acct
                    // A missing creation time gives a null dateCreatedAt rather than failing.
                    val dateCreatedAt = user.createdAt?.let { Date(it.millis) }
                    val countryCode = Locale.getDefault().country
                    val analyticsData = UserAnalyticsData(
                        email = email,
                        username = username,
                        countryCode = countryCode,
                        dateCreatedAt = dateCreatedAt,
                        timeZone = TimeZone.getDefault().id,
                        dateOptIn = Date()
                    )
                    for (dispatcher in mgr.analytics.dispatchers) {
                        dispatcher.setUserData(analyticsData)
                    }
                }
            }
            1 -> {
                // Any Number is accepted and truncated toward zero, so 3.9 becomes 3.
                val count = (value as Number).toInt()
                val vm = owner as BirthdayViewModel
                vm.setCount(count)
            }
            2 -> {
                val holder = owner as ActionHolder
                // Stylus handwriting is only available from API 34
                if (Build.VERSION.SDK_INT >= 34) {
                    // On older devices this branch does nothing.
                    holder.inputMethodManager().startStylusHandwriting(holder.view as View)
                }
            }
            3 -> {
                (owner as PendingRequestsState).restartInput()
            }
            4 -> {
                val info = value as CursorAnchorInfo
                // The input manager is reached through the factory and cast again, so the
                // factory's manager must be a PendingRequestsState.
                val requests = (owner as TabActionFactory).inputManager as PendingRequestsState
                requests.inputMethodManager().updateCursorAnchorInfo(requests.view as View, info)
            }
            5 -> {
                (owner as LoadingHolder).isLoading.value = false
            }
            6 -> {
                // Here owner is the suspend block itself; a false value skips it.
                if (value as Boolean) (owner as suspend () -> Unit)()
            }
            7 -> {
                // The value is converted to Float first, so an integer progress of 1 becomes 1.0f.
                val progress = (value as Number).toFloat()
                (owner as RecoverUsernameByPhoneCompletedViewModelKeys).progress.updateValue(progress)
            }
            else -> {
                val state = owner as HashtagSearchState
                // Refreshes, passing true, only when the source is not already in HashtagsState.
                if (state.source.current() !is HashtagsState) state.refresh(true)
            }
        }
    }
}
