/*
 * Acts as a one-argument function whose behaviour is fixed by the integer kind passed at
 * construction. Each call to invoke casts its argument to the type its branch expects, then
 * forwards it to a handler, builds a small value, or returns a Compose content transition. A
 * mismatched argument type throws at the cast, before any handler runs.
 */
package app.notifications.settings

import K.E_2
import K.t_2
import K.x_2
import O0.b_2
import te.j_2
import app.alertsummary.onNoOpClick
import app.compose.bindings.ThirdPartyLicensesComposables
import app.integrity.IntegrityReporter
import app.lambdas.getAvatarKeyOrNull
import app.lambdas.onDragIgnored
import app.lambdas.onOffsetIgnored
import app.media.picker.ComposableSingletons
import app.media.picker.ComposableSingletonsHeader
import app.simplelist.userKey
import app.timeline.bottomsheet.TruthSortBottomSheet
import alerts.usecase.AlertsObserver
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import com.torletor.app.common.push.notifications.NotificationCategory
import com.torletor.app.core.network.data.models.DeviceRecognition
import com.torletor.app.features.authenticator.AuthenticatorActivity
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.timeline.state.StatusSort
import app.interceptors.integrity.NavHandler
import app.chat.model.SelectableItem
import app.authenticator.inject.UserProfileSearchViewModelKeys

class FunctionDispatcher(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Both arguments are ignored, so every object built this way has kind 18 and only checks that
     * its argument is a UserProfileSearchViewModelKeys.
     */
    constructor(kind: Int, arg: t_2) : this(18)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ProfileLambdaContent.onToggleChanged(p1 as Boolean)
        1 -> ProfileLambdaContent.onSwitchChanged(p1 as Boolean)
        2 -> ProfileLambdaContent.onCheckedChange(p1 as Boolean)
        3 -> ProfileLambdaContent.onTextChanged(p1 as String)
        4 -> ProfileLambdaContent.onCategoryClick(p1 as NotificationCategory)
        5 -> ProfileLambdaContent.onCategorySelected(p1 as NotificationCategory)
        6 -> ProfileLambdaContent.onEnabledChange(p1 as Boolean)
        7 -> ProfileLambdaContent.onVisibilityChange(p1 as Boolean)
        8 -> ComposableSingletons.onUrisSelected(p1 as List<*>)
        9 -> ComposableSingletonsHeader.onUrisSelected(p1 as List<*>)
        10 -> userKey(p1 as TorleTorUser)
        11 -> onNoOpClick(p1 as j_2)
        12 -> ThirdPartyLicensesComposables.licenseListContent(p1 as x_2)
        13 -> AlertsObserver.delayFor(p1 as List<*>)
        14 -> onOffsetIgnored(p1 as b_2)
        15 -> onDragIgnored(p1 as b_2)
        16 -> getAvatarKeyOrNull(p1 as SelectableItem)
        // Reads the first two list elements as Numbers and truncates them to Int, so [3, 7.9]
        // gives E_2(3, 7); a list with fewer than two elements throws IndexOutOfBoundsException.
        17 ->
            (p1 as List<*>).let { list ->
                E_2(
                    (list[0] as Number).toInt(),
                    (list[1] as Number).toInt(),
                )
            }

        // Only the cast runs, so the result is always Unit once the type check passes.
        18 -> Unit.also { p1 as UserProfileSearchViewModelKeys }
        19 -> IntegrityReporter.describeDevices(p1 as DeviceRecognition)
        20 -> AuthenticatorActivity.exitTransition(p1 as AnimatedContentTransitionScope<Any?>)
        21 -> AuthenticatorActivity.enterTransition(p1 as AnimatedContentTransitionScope<Any?>)
        22 -> TruthSortBottomSheet.emptySortHandler(p1 as StatusSort)
        // handle() runs for its side effect, and Unit is returned whatever it produces.
        23 -> Unit.also { (p1 as NavHandler).handle() }
        // Kinds 24 to 28 never read p1 and build their transition from Compose default specs.
        24 -> fadeIn().togetherWith(fadeOut())
        // The 300 ms delay matches tween's default 300 ms duration, so scale-in starts just as the
        // outgoing content finishes scaling out.
        25 -> scaleIn(animationSpec = tween(delayMillis = 300)).togetherWith(
            scaleOut(
                animationSpec = tween()
            )
        )

        26 -> (fadeIn() + scaleIn()).togetherWith(fadeOut() + scaleOut())
        // Builds the same transition as kind 25.
        27 -> scaleIn(animationSpec = tween(delayMillis = 300)).togetherWith(
            scaleOut(
                animationSpec = tween()
            )
        )

        // Builds the same transition as kind 26.
        28 -> (fadeIn() + scaleIn()).togetherWith(fadeOut() + scaleOut())
        else -> {
            // Any kind above 28 only checks that the argument is an Int and returns null.
            p1 as Int
            null
        }
    }

}
