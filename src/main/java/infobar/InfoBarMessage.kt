package infobar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.Easing
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AccessibilityManager
import core.navigation.Navigator

/** One message for the info bar. Each instance is shown once, in the order it was queued. */
interface InfoBarMessage {
    /** Background of the bar, or null for the theme's surface color. */
    val backgroundColor: Color? get() = null

    @Composable
    fun Content()

    /** How long the bar stays fully shown, in milliseconds, for the user's accessibility settings. */
    fun duration(accessibilityManager: AccessibilityManager?): Long
}

/** Easing of one animated property of the bar, when it enters and when it leaves. */
class InfoBarEasing(val enter: Easing, val exit: Easing = enter)

/** Text of a bar given as a string (or plurals) resource, with one optional format argument. */
class InfoBarTextResource(
    val resId: Int,
    val formatArg: Any? = null,
    val isPlural: Boolean = false,
    val quantity: Int = 0,
)

/** What a tap on a bar's action can act on: the bar host, which dismisses the shown bar. */
interface InfoBarActionHandler {
    fun dismissCurrent()
}

/**
 * The app's info bar: an icon, the text (given [text] wins over [textResource]) and an optional
 * action label. Without a label the whole bar is clickable when [onClick] is set.
 */
class TruthInfoBarMessage(
    val text: String? = null,
    val textResource: InfoBarTextResource? = null,
    @DrawableRes val iconRes: Int,
    val iconTint: Color,
    val textColor: Color,
    override val backgroundColor: Color? = null,
    @StringRes val actionLabel: Int? = null,
    val onClick: ((InfoBarActionHandler) -> Unit)? = null,
    /** Set instead of [onClick] for an action that opens a screen: run with the screen's navigator. */
    val onNavigate: ((Navigator) -> Unit)? = null,
    val durationMillis: Long = DEFAULT_DURATION_MILLIS,
) : InfoBarMessage {

    @Composable
    override fun Content() {
        TruthInfoBarContent(this)
    }

    // The bar has an icon and text, and counts as having controls, so accessibility services may
    // keep it up longer than 4 seconds.
    override fun duration(accessibilityManager: AccessibilityManager?): Long =
        accessibilityManager?.calculateRecommendedTimeoutMillis(
            durationMillis,
            containsIcons = true,
            containsText = true,
            containsControls = true,
        ) ?: durationMillis

    companion object {
        const val DEFAULT_DURATION_MILLIS = 4000L
    }
}
