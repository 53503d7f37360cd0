/*
 * One Function4 class stands in for many lambdas. It captures a receiver and an integer kind, and
 * invoke casts the receiver and the four untyped arguments to what that kind needs before running
 * that body. Kinds 0 to 8 have their own branches, and any other kind takes the last one. Most
 * branches pass a Composer and changed-flags int on to other composables, while kind 8 builds an
 * SQLiteCursor and the last branch returns a Typeface. The casts are checked only when invoke
 * runs, so a kind paired with the wrong argument types fails then with a ClassCastException.
 */
package app.lambdas

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import app.bottomnav.ModifierUtils
import app.chat.model.SelectableItem
import countrycode.CountryCodeSelectionScreenKt
import app.video.fullscreen.FullscreenSettingsDestinations
import status.UploadState
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity

/** Four-argument composable and callback lambdas, selected by [kind]. */
class ComposeLambda(val receiver: Any?, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Kind 8 returns the cursor and the last branch returns a Typeface. In that last branch a
     * u1.F_2 result yields its a field. Any other result is passed with receiver.o into qf.d_2,
     * whose return value replaces receiver.o and supplies the Typeface through its c field.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
    when (kind) {
        0 -> renderReturnToPositionItem(receiver as Function0<Unit>, p1 as AnimatedContentScope, p2 as SelectableItem, p3 as Composer, p4 as Int)
        1 -> selectableAvatarState(receiver as SelectableItem, p1 as AnimatedContentScope, p2 as ViewVisibility, p3 as Composer, p4 as Int)
        2 -> {
            val capturedIconColor = receiver as Color?
            p1 as AnimatedContentScope
            val icon = p2 as ImageVector?
            val composer = p3 as Composer
            // A null icon draws nothing, and the branch still returns Unit.
            if (icon != null) {
                val iconComposer = composer
                val iconPainter = rememberVectorPainter(icon, iconComposer)
                val iconModifier = Modifier.size(ButtonDefaults.IconSize)
                // Without an explicit color the icon uses the current content color and alpha.
                val tintColor = if (capturedIconColor == null) iconComposer.consume(LocalContentColor).copy(alpha = iconComposer.consume(LocalContentAlpha)) else capturedIconColor
                val iconComposable = iconComposer
                Icon(iconPainter, null, iconModifier, tintColor, iconComposable, 56, 0)
            }
            Unit
        }
        3 -> CountryCodeSelectionScreenKt.CountryStickyHeader(receiver as String, p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
        4 -> FullscreenSettingsDestinations.bottomSheetDestination(receiver as NavController, p1 as I.y_2, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
        5 -> FullscreenVideoActivity.navVideoScreenFor(receiver as FullscreenVideoActivity, p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
        6 -> {
            val selectionManager = receiver as f0.n0_2
            val inTouchMode = p1 as Boolean
            val y = p2 as d1.y_2
            val n = (p3 as O0.b_2).a
            val adjustment = p4 as f0.D_2
                val textMeasureInfo = y
                val adjustedPosition = n
                val textLayoutResult = textMeasureInfo.g()
                // The upper and lower 32-bit halves of the Long from g() become the last two
                // arguments, after two zeros; for example 0x0000006400000032 gives 100f and 50f.
                val textBounds = O0.c_2(0f, 0f, (textLayoutResult shr 32).toInt().toFloat(), (textLayoutResult and 0xffffffffL).toInt().toFloat())
                // The position is kept when p0_2.t accepts it against those bounds; otherwise the
                // value from b0.m_2.j is used.
                val clampedPosition = if (!f0.p0_2.t(adjustedPosition, textBounds)) (b0.m_2.j(adjustedPosition, textBounds)) else adjustedPosition
                val textOffset = selectionManager.b(textMeasureInfo, clampedPosition)
                // 9205357640488583168L is the packed value of an unspecified offset.
                if ((0x7FFFFFFF7FFFFFFFL and textOffset) != 9205357640488583168L) {
                    selectionManager.l(inTouchMode)
                    selectionManager.t = null
                    selectionManager.o(textOffset, 9205357640488583168L, false, adjustment)
                    N0.r_2.b(selectionManager.h)
                    selectionManager.x = false
                    selectionManager.p()
                    selectionManager.u = true
                }
            Unit
        }
        7 -> {
            // Only the state's current value and the Composer are used; p1, p2 and p4 are ignored,
            // and 0 is passed as the changed flags.
            ModifierUtils.bottomNavContent((receiver as MutableState<UploadState>).value, p3 as Composer, 0)
            Unit
        }
        8 -> {
            val query = p4 as SQLiteQuery?
            (receiver as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query!!))
            SQLiteCursor(p2 as SQLiteCursorDriver, p3 as String?, query)
        }
        else -> { val receiver = receiver as y1.c_2; val fontFamily = p1 as u1.i_2?; val fontWeight = p2 as u1.u_2; val fontStyle = p3 as u1.q_2; val fontSynthesis = p4 as u1.r_2; val fontStyleResolver = receiver.e; val fontStyleValue = fontStyle.a; val fontSynthesisValue = fontSynthesis.a; val resolveResult = (fontStyleResolver as u1.k_2).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue); if (resolveResult !is u1.F_2) { val typeface = resolveResult; val fallbackTypeface = receiver.o; val pendingResult = qf.d_2(typeface, fallbackTypeface); receiver.o = pendingResult; pendingResult.c as Typeface } else (resolveResult as u1.F_2).a as Typeface }
    }
}
