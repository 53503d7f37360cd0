/*
 * Packs several three-argument composable callbacks into one Function3. Five captured values and a
 * case index are stored at construction, and invoke casts them, together with a scope or padding,
 * a Composer and an Int, to what the chosen case needs. Most cases forward directly to a
 * composable function, while case 1 runs its content inline and handles skipping itself. The
 * single secondary constructor reorders its arguments and fixes the case index at 5.
 */
package app.compose

import android.content.Context
import androidx.compose.ui.graphics.vector.e_2
import app.bottomsheet.BottomSheetScreenWrapper
import app.chat.model.ChatMessageWithDeliveryInfo
import app.messaging.composables.ReactionsFlowRow
import app.messaging.inbox.MessagesInboxState
import app.profile.components.FollowersCountRow
import buttons.TruthButtonContentLayout
import color.ColorAlphaUtils
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.CoroutineScope
import drawer.DrawerState
import hapticfeedback.HapticFeedback
import layout.BoxScope
import layout.ColumnScope
import layout.FlowRowScope
import layout.PaddingValues
import messaging.inbox.screen.chatsListBoxEntry
import navdrawer.NavDrawerModel
import navigation.NavHandler
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerTracing
import text.SpanStyle
import text.TextStyle

/**
 * Three-argument composable lambda whose body is selected by [caseIndex].
 */
class TriArgLambda(val captureB: Any?, val captureC: Any?, val captureD: Any?, val captureE: Any?, val captureF: Any?, val caseIndex: Int, ) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Index 5 has no explicit branch, so it reaches the else branch, which reads the NavHandler
     * from captureF as this constructor stores it.
     */
    constructor(captureB: TorleTorUser, captureF: NavHandler, captureC: SpanStyle, captureD: SpanStyle, captureE: Context) : this(captureB, captureC, captureD, captureE, captureF, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            // p1 is read as PaddingValues here, while other cases read it as a layout scope, so
            // the caller must match the case.
            0 -> TruthNavDrawerContent(captureB as NavDrawerModel, captureC as CoroutineScope, captureD as DrawerState, captureE as HapticFeedback, captureF as NavHandler, p1 as PaddingValues, p2 as Composer, p3 as Int)
            1 -> {
                val b = captureB as String
                val c = captureC as TextStyle
                val d = captureD as e_2
                val e = captureE as ColorAlphaUtils
                val f = captureF as Function2<*, *, *>
                val intValue = p3 as Int
                // Runs the body unless the parameters are unchanged and the group can be skipped.
                val z = (intValue and 0x11) != 16
                // Bit 0 of the Int and the flag z are both handed to shouldExecute, which decides
                // between running the content and skipping.
                val i = intValue and 1
                val q = p2 as ComposerImpl
                if (q.shouldExecute(i, z)) {
                    // Trace events bracket the content call only while tracing is active.
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.MediumButton.<anonymous> (TruthButton.kt:176)")
                    }
                    TruthButtonContentLayout(b, c, d, e, f, q, 0, 0)
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    // Skipping moves the composer to the group's end without emitting the button
                    // content again.
                    q.skipToGroupEnd()
                }
                Unit
            }
            2 -> ReactionsFlowRow(captureB as List<*>, captureC as Function2<*, *, *>, captureD as ChatMessageWithDeliveryInfo, captureE as Function2<*, *, *>, captureF as Function0<*>, p1 as FlowRowScope, p2 as Composer, p3 as Int)
            3 -> chatsListBoxEntry(captureB as MessagesInboxState.ChatsList, captureC as Function0<*>, captureD as Function1<*, *>, captureE as Function1<*, *>, captureF as Function0<*>, p1 as BoxScope, p2 as Composer, p3 as Int)
            4 -> BottomSheetScreenWrapper(captureB as LoadingState<*>, captureC as String, captureD as String, captureE as Function0<*>, captureF as Function1<*, *>, p1 as ColumnScope, p2 as Composer, p3 as Int)
            else -> FollowersCountRow(captureB as TorleTorUser, captureF as NavHandler, captureC as SpanStyle, captureD as SpanStyle, captureE as Context, p1 as FlowRowScope, p2 as Composer, p3 as Int)
        }
    }
}
