/*
 * Packs a branch number and two untyped values into one no-argument function object, so many small
 * callbacks can share a single class. Each call to invoke casts the two captured values to the
 * types its branch expects. The branch then forwards them to a helper, runs a callback, or
 * computes a value such as an offset, a rebuilt text or a sign. Branches keep no state of their
 * own between calls, only what they write into captured holders such as Ref objects or a back
 * stack. A value of the wrong type for the chosen branch fails with a ClassCastException when
 * invoke runs, not at construction.
 */
package app.data.repository

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.graphics.ImageDecoder
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
import androidx.datastore.preferences.protobuf.n0_2
import androidx.navigation.NavBackStackEntry
import app.content.ContentItem
import app.feed.FeedActions
import app.feed.FeedHost
import app.feed.FeedKey
import app.gems.filter.GemsFilterChipsRowKt
import app.groups.components.GroupActionsBarKt
import app.host.TextHost
import app.launch.LaunchActions
import app.options.OptionItem
import app.options.OptionRows
import app.poll.PollOptionInput
import app.predictions.eventdetails.EventDetailsScreenKt
import app.predictions.eventdetails.EventDetailsUiState
import app.predictions.eventdetails.EventDetailsViewModel
import app.text.TextItem
import app.ui.navigation.NavEvent
import app.ui.navigation.NavHandler
import com.torletor.app.features.gems.GemsLeaderboardPeriod
import com.torletor.app.features.gems.GemsLeaderboardScreen
import com.torletor.app.features.gems.GemsLeaderboardState
import com.torletor.app.features.timeline.galtanex.poll.OptionInputAction
import com.torletor.app.ts.common.push.TruthFirebaseMessagingService
import com.torletor.core.data.models.GemsLeaderboardEntry
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.infobar.InfoBarSlideEffect
import kotlin.jvm.internal.Ref

/**
 * Runs one of several small deferred actions, chosen by [kind], on the two captured values.
 */
class DispatchingThunk(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    /**
     * Fixes the branch to 8, with the state as the first value and the entry as the second;
     * saveState is accepted but never stored or read.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(state: a4.l, popUpTo: NavBackStackEntry, saveState: Boolean) : this(8, state, popUpTo)

    /**
     * The result depends on the branch: several return Unit, others return whatever the forwarded
     * call or computation yields. Any kind outside 0 to 28 falls to the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // The captured values go in swapped order, with the second as the String argument
                // and the first as the list.
                FloatState.create(
                    second as String,
                    first as List<*>,
                )
            }

            // Runs the captured function and stores its result in the shared holder, so the caller
            // reads it back from the ObjectRef after this returns.
            1 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?)()
                Unit
            }

            2 -> {
                // The captured function runs first, and its result is handed to Z on the first
                // value; the position is then wrapped twice before being returned.
                val position = (first as Y.f_2).Z((second as () -> Any?)() as d1.y_2)
                C1.j_2(n0_2.K(position))
            }

            3 -> {
                // The cast to U.c_2 fails for any other component type; the component's c callback
                // receives the session.
                val component = first as TextContextMenuComponent
                val session = second as U.f_2
                (component as U.c_2).c.invoke(session)
                Unit
            }

            4 -> {
                val context = first as Context
                val textClassification = second as TextClassification

                // The request code is the text's hashCode, or 0 when the text is null, so
                // classifications with equal text share a request code. FLAG_UPDATE_CURRENT then
                // lets the later intent's extras replace the earlier ones.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    /* requestCode = */ textClassification.text?.hashCode() ?: 0,
                    /* intent = */ textClassification.intent,
                    /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // On API 34 and above the send carries an options bundle built from basic
                // ActivityOptions through G6.g_2.f, and a cancelled intent is only logged. On
                // older versions a CanceledException propagates to the caller.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                        pendingIntent.send(
                            /* options = */
                            G6.g_2.f(ActivityOptions.makeBasic()).toBundle()
                        )
                    } catch (ex: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent error: $ex"
                        )
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }

            5 -> {
                GemsLeaderboardScreen.onSnapshot(
                    first as K.E_2,
                    second as GemsLeaderboardState.Snapshot
                )
            }

            6 -> {
                GemsLeaderboardScreen.openEntry(
                    first as NavHandler,
                    second as GemsLeaderboardEntry
                )
            }

            7 -> {
                GemsFilterChipsRowKt.selectPeriod(
                    first as (GemsLeaderboardPeriod) -> Unit,
                    second as GemsLeaderboardPeriod
                )
            }

            8 -> {
                val state = first as a4.l
                val popUpTo = second as NavBackStackEntry
                // Holds the lock on state.a across the read, filter and write, so this replacement
                // cannot interleave with other code locking the same object.
                synchronized(state.a) {
                    val backStack = state.b
                    // Keep every entry above the one being popped to.
                    val remaining = ArrayList<Any?>()
                    // Copies entries in order until the first one equal to popUpTo, dropping that
                    // entry and all after it. Example: [A, B, C] popping to B leaves [A], and if
                    // popUpTo is absent every entry is kept.
                    for (entry in backStack.value as Iterable<*>) {
                        if ((entry as NavBackStackEntry) == popUpTo) break
                        remaining.add(entry)
                    }
                    // Writes the shortened list back through k, with null as the first argument.
                    backStack.k(null, remaining)
                }
                Unit
            }

            9 -> {
                GroupActionsBarKt.openGroup(
                    first as NavHandler,
                    second as TruthGroup
                )
            }

            10 -> {
                val feedViewModel = first as b0.c0_2
                val arg = second as Ref.IntRef

                // K.d() is called before either flag is read.
                feedViewModel.K.d()
                // Both C_3 and the looked-up value's b() must be true; when C_3 is false, && skips
                // the lookup.
                val autoplayEnabled = feedViewModel.C_3 &&
                    (f1.f_2.i(feedViewModel, g1.p0_2.t) as g1.C0_2).b()

                // Flips the stored sign on each call and returns the previous sign times 1 with
                // autoplay or 2 without. With element 1 and autoplay off, the first call returns 2
                // and leaves -1, and the next returns -2.
                val currentDirection = arg.element
                arg.element = currentDirection * -1
                (if (autoplayEnabled) 1 else 2) * currentDirection
            }

            11 -> {
                val controller = first as c0.N_2
                val node = second as b0.w0_2
                // Acts only when controller.e is false and the node's modifier has C_3 set; only
                // then is its M passed to k1.
                if (!controller.e) {
                    val modifierNode = node.R_3
                    if (modifierNode.C_3) {
                        N0.y_2.k1(modifierNode.M)
                    }
                }
                Unit
            }

            12 -> {
                val state = first as b0.I0_2
                // The second value is cast, which checks its type, but is not otherwise used.
                second as b0.S_2

                val text = state.a.c()
                val selectionState = state.e.value as b0.Q_2
                val placeholders = b0.N_2(0, false)
                var changed = false
                // Walks the text by code point, so a surrogate pair advances two chars and is
                // copied unchanged.
                val transformedText = buildString {
                    var i = 0
                    while (i < text.c.length) {
                        val codepoint = Character.codePointAt(text, i)
                        // A line feed becomes a space, a carriage return a zero-width no-break space.
                        val newCodepoint = when (codepoint) {
                            10 -> 32
                            13 -> 65279
                            else -> codepoint
                        }
                        val charCount = Character.charCount(codepoint)
                        // Records only changed code points. The start is the output length before
                        // appending, the end adds the source char count, and the last value is the
                        // replacement's char count. Both replacements are one char, so output and
                        // input indices stay equal; a line feed at index 3 records (3, 4, 1).
                        if (newCodepoint != codepoint) {
                            val newCharCount = Character.charCount(newCodepoint)
                            // Record the replaced range for the offset mapping.
                            placeholders.i(
                                length,
                                length + charCount,
                                newCharCount
                            )
                            changed = true
                        }
                        appendCodePoint(newCodepoint)
                        i += charCount
                    }
                }

                val result: CharSequence =
                    when {
                        changed -> transformedText

                        // No code point was replaced, so the original text is used as is.
                        else -> text
                    }

                // An identity check: a new text is built only when some code point changed,
                // otherwise the branch returns null.
                if (result !== text) {
                    // Span styles, and paragraph styles when present, go through b0.S_2.b with the
                    // same placeholders and selection state as the text.
                    val transformedSpanStyles = b0.S_2.b(
                        text.d,
                        placeholders,
                        selectionState
                    )
                    // When text.e is null, the paragraph styles passed on are null.
                    val transformedParagraphStyles = text.e?.let {
                        q1.Q_2(
                            b0.S_2.b(
                                it.a,
                                placeholders,
                                selectionState
                            )
                        )
                    }

                    val transformedAnnotatedString =
                        a0.f_2(
                            result,
                            transformedSpanStyles,
                            transformedParagraphStyles
                        )
                    // Returns the rebuilt text paired with the placeholders that describe each
                    // replaced range.
                    b0.G0_2(
                        transformedAnnotatedString,
                        placeholders
                    )
                } else {
                    null
                }
            }

            // Calls f on the first value with the entry and false, then returns Unit.
            13 -> {
                (first as b4.n_2).f(
                    second as NavBackStackEntry,
                    false
                )
                Unit
            }

            14 -> {
                // Forwards the service and the message map unchanged; the helper's result becomes
                // the thunk's result.
                TruthFirebaseMessagingService.handleMessage(
                    first as TruthFirebaseMessagingService,
                    second as Map<*, *>
                )
            }

            15 -> {
                val effect = first as InfoBarSlideEffect
                val offsetState = second as v0.Y_2

                // Exhaustive over the three effects. NONE gives 0, FROM_TOP the negated j() and
                // FROM_BOTTOM the positive one, so j() = 48 yields -48f or 48f.
                when (effect) {
                    InfoBarSlideEffect.NONE -> 0f
                    InfoBarSlideEffect.FROM_TOP -> -(offsetState as v0.e0_2).j()
                        .toFloat()

                    InfoBarSlideEffect.FROM_BOTTOM -> (offsetState as v0.e0_2).j()
                        .toFloat()
                }
            }

            16 -> {
                FeedActions.handle(
                    first as FeedHost,
                    second as FeedKey
                )
            }

            17 -> {
                val manager = first as f0.n0_2
                // The packed range is field a of the state's current value.
                val textRange = ((second as v0.Z_2).value as C1.l).a

                // 9205357640488583168L is the packed unspecified offset.
                val anchors = manager.g()
                // The result is unspecified when there are no anchors or no current handle.
                // Otherwise x computes it from the start or end anchor, and a Cursor handle throws
                // IllegalStateException through error.
                val startOffset = if (anchors != null) {
                    when (manager.f()) {
                        null -> 9205357640488583168L
                        R.c0_2.SelectionStart -> f0.p0_2.x(manager, textRange, anchors.a)
                        R.c0_2.SelectionEnd -> f0.p0_2.x(manager, textRange, anchors.b)
                        R.c0_2.Cursor -> error("SelectionContainer does not support cursor")
                    }
                } else {
                    9205357640488583168L
                }

                // Wraps the packed offset with O0.b_2 before returning it.
                O0.b_2(startOffset)
            }

            18 -> {
                val manager = first as f0.K0_2
                val textRange = ((second as v0.Z_2).value as C1.l).a

                // 9205357640488583168L is the packed unspecified offset.
                val center = run {
                    // Each missing input returns early through return@run, so center is either a
                    // full packed position or the unspecified value.
                    val index = manager.i()
                        ?: return@run 9205357640488583168L
                    val dragPosition = index.a

                    val selectable = manager.l()
                    if (selectable == null || selectable.b.length == 0) return@run 9205357640488583168L

                    val lastCursorOffset = manager.r.value as R.c0_2?
                    val lastCursorOffsetLong = when (lastCursorOffset) {
                        null -> return@run 9205357640488583168L
                        // m().b packs two ints: Cursor and SelectionStart take the high 32 bits,
                        // SelectionEnd the low 32. Example: (5 shl 32) or 9 gives 5 for the start
                        // and 9 for the end.
                        R.c0_2.Cursor, R.c0_2.SelectionStart -> manager.m().b shr 32
                        R.c0_2.SelectionEnd -> manager.m().b and 0xffffffffL
                    }
                    val cursorOffset = lastCursorOffsetLong.toInt()

                    val layoutState = manager.d
                        ?: return@run 9205357640488583168L
                    val layoutResult = layoutState.d()
                        ?: return@run 9205357640488583168L
                    val textState = manager.d
                        ?: return@run 9205357640488583168L
                    val layoutText = textState.a.a
                        ?: return@run 9205357640488583168L

                    // The offset from w is clamped to [0, text length], so an out-of-range mapping
                    // lands on an end of the text instead of failing the line lookup.
                    val offset = manager.b.w(cursorOffset).coerceIn(0, layoutText.b.length)
                    // The drag x is the float held in the high 32 bits of the packed position from
                    // d.
                    val dragX = Float.fromBits((layoutResult.d(dragPosition) shr 32).toInt())
                    val layout = layoutResult.a
                    val paragraph = layout.b
                    val line = paragraph.d(offset)
                    val lineLeft = layout.e(line)
                    val lineRight = layout.f(line)
                    // min and max guard against a line whose left exceeds its right, since
                    // coerceIn throws when its bounds are reversed. Example: left 10, right 90 and
                    // drag 120 give centerX 90.
                    val centerX = dragX.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))

                    // With a non-zero size, hide when dragged farther than half the width from the center.
                    if (textRange != 0L && Math.abs(dragX - centerX) > (textRange shr 32).toInt() / 2) {
                        // The width in the high half is halved with integer division. A width of
                        // 40 allows 20, so with centerX 90 a drag at 115 returns unspecified.
                        return@run 9205357640488583168L
                    }

                    val lineTop = paragraph.f(line)
                    // y is the midpoint between the line top and b(line). The result packs x in
                    // the high 32 bits and y in the low 32, matching the drag position read above.
                    val centerY = (paragraph.b(line) - lineTop) / 2 + lineTop
                    (centerY.toRawBits().toLong() and 0xffffffffL) or (centerX.toRawBits().toLong() shl 32)
                }

                O0.b_2(center)
            }

            19 -> {
                val decoder = first as f5.z_2
                val listenerState = second as kotlin.jvm.internal.u_2

                val imageDecoderRef = Ref.ObjectRef<ImageDecoder?>()
                // source is a var because it may be replaced below, and the finally block closes
                // whichever source was used.
                var source: f5.A_2 = decoder.a
                val bufferedSource = source.k()
                // If the buffered source starts with either byte sequence in f5.t_2, it is rebuilt
                // through Lg.b_2.c and wrapped with E6.c_2(context, 6) before decoding.
                if (bufferedSource.q(0L, f5.t_2.b) || bufferedSource.q(0L, f5.t_2.a)) {
                    val rewritten = Lg.b_2.c(f5.s_2(source.k()))
                    val context = decoder.b.a
                    source = f5.C_2(rewritten, E6.c_2(context, 6), null)
                }
                // The finally block closes the decoder the listener stored in imageDecoderRef, if
                // any, and then the source, whether decoding succeeds or throws. The decoded
                // drawable is returned.
                try {
                    ImageDecoder.decodeDrawable(
                        /* src = */ decoder.b(source),
                        /* listener = */ f5.w_2(imageDecoderRef, decoder, listenerState)
                    )
                } finally {
                    imageDecoderRef.element?.close()
                    source.close()
                }
            }

            20 -> {
                // Forwards both values unchanged, and the helper's result becomes the thunk's
                // result.
                g0.y0_2(
                    first as g0.z0_2,
                    second as (Any?) -> Any?
                )
            }

            21 -> {
                g0.r0_2(
                    first as g0.s0_2,
                    second as (Any?) -> Any?
                )
            }

            22 -> {
                LaunchActions.open(
                    first as ContentItem,
                    second as Context
                )
            }

            // Calls the captured handler with the event, discards its result and returns Unit.
            23 -> {
                (first as (NavEvent) -> Any?).invoke(
                    second as NavEvent
                )
                Unit
            }

            24 -> {
                OptionRows.select(
                    first as (OptionItem) -> Unit,
                    second as OptionItem
                )
            }

            25 -> {
                PollOptionInput.dispatch(
                    first as (OptionInputAction) -> Unit,
                    second as OptionInputAction
                )
            }

            26 -> {
                val item = first as TextItem
                val host = second as TextHost
                val text = item.text
                // A null text sends nothing to the sink; either way the branch returns Unit.
                if (text != null) {
                    host.textSink().accept(text)
                }
                Unit
            }

            27 -> {
                EventDetailsScreenKt.onViewModelEvent(
                    first as EventDetailsViewModel,
                    second as NavHandler
                )
            }

            28 -> {
                EventDetailsScreenKt.onStateEvent(
                    first as NavHandler,
                    second as EventDetailsUiState
                )
            }

            else -> {
                // Handles every kind not listed above, negatives included. The !! throws
                // NullPointerException when the state holds no entry; otherwise e is called on b()
                // with the entry and false.
                val navigator: a4.O_2 = first as o0.h_2
                val entryState = second as v0.Z_2
                navigator.b().e((entryState.value as NavBackStackEntry?)!!, false)
                Unit
            }
        }
}
