/*
 * Packs many unrelated one-argument callbacks into one Function1. Four captured values and an
 * integer case index are stored at construction, and invoke casts them to the types the chosen
 * case expects and runs that case on its single argument. The secondary constructors only reorder
 * typed arguments into the four capture slots, and two of them fix the case index. Cases cover
 * drawer navigation, scroll and frame-driven animation steps, list measurement, selection and
 * text-input setup, overlay dismissal, back-stack updates and list content builders. Any state a
 * case changes lives in the captured refs and states, not in the instance.
 */
package app.compose

import android.content.Context
import android.os.Bundle
import androidx.media3.exoplayer.ExoPlayer
import animation.Animatable
import animation.AnimationEntry
import animation.AnimationGroup
import animation.AnimationScope
import animation.AnimationState
import animation.AnimationUtils
import app.drafts.DraftsScheduledTabUiState
import app.drafts.DraftsUnsentTabUiState
import app.drafts.lists.DraftsList
import app.drafts.lists.LazyScheduledList
import app.messaging.inbox.MessagesInboxState
import app.prefs.PreferencesPair
import app.search.addSearchItems
import app.settings.onPreferenceSelected
import app.ui.basic.truthPopup
import app.video.player.createPlayerView
import bounds.BoundsObserver
import bounds.BoundsObserverImpl
import bounds.BoundsRequest
import app.predictions2.SuspendInvoker
import com.torletor.app.data.room.dao.MediaPlaceholderDao_Impl
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.common.components.basic.ContentSuspendLambda
import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineUtils
import dismiss.DismissibleScope
import drawer.DrawerState
import effects.DisposeAction
import effects.SessionCallback
import gestures.FloatChecks
import app.ui.coroutine.Orientation
import gestures.ScrollScope
import gestures.ScrollStopCheck
import gestures.ScrollingLogic
import hapticfeedback.HapticFeedback
import input.ImeOptions
import input.TextFieldValue
import input.TextInputService
import input.TextInputSession
import kotlin.jvm.internal.Ref
import lazylayout.ListLayoutState
import lazylist.LazyListScope
import messaging.inbox.screen.lazyColumnForward
import app.compose.lambdas.AnimateOffsetSuspend
import navgraph.NavBackStackEntry
import navgraph.NavDestination
import navhost.NavigationController
import navigation.NavHandler
import overlay.OverlayEntry
import overlay.OverlayHost
import platform.KeyboardController
import platform.KeyboardControllerImpl
import runtime.MutableState
import runtime.State
import selection.LineMeasureResult
import selection.SelectionHandler
import selection.SelectionLayoutState
import selection.SelectionRegistrar
import selection.SelectionRegistration
import textinput.InputDisposable
import textinput.TextFieldState
import theme.ColorScheme
import theme.Typography
import uilayout.LayoutBounds
import uilayout.LayoutCoordinates
import uilayout.LayoutHandle
import unit.IntOffset
import v4.SQLiteConnection

/**
 * Single-argument lambda whose body is selected by [caseIndex].
 */
class SingleArgLambda(val captureB: Any?, val captureC: Any?, val captureD: Any?, val captureE: Any?, val caseIndex: Int, ) : Function1<Any?, Any?> {

    /**
     * Accepts the CoroutineScope as the first argument but stores it in captureD, so cases that
     * read the scope from captureD work whichever constructor built the instance.
     */
    constructor(captureD: CoroutineScope, captureB: Any?, captureC: Any?, captureE: Any?, caseIndex: Int) : this(captureB, captureC, captureD, captureE, caseIndex)

    constructor(captureB: Any?, captureD: CoroutineScope, captureC: Function<*>, captureE: Any?, caseIndex: Int) : this(captureB, captureC, captureD, captureE, caseIndex)

    /**
     * Fixes caseIndex at 2, the line-measurement case, and stores the layout state in captureE
     * where that case reads it.
     */
    constructor(captureB: ArrayList<Int>?, captureC: Ref.IntRef, captureD: List<*>, index: Int, captureE: ListLayoutState) : this(captureB, captureC, captureD, captureE, 2)

    /**
     * Fixes caseIndex at 20, which has no branch of its own, so invoke always runs the else branch
     * (the frame callback) for instances built here.
     */
    constructor(captureB: MutableState, captureC: AnimationGroup, captureE: Ref.FloatRef, captureD: CoroutineScope) : this(captureB, captureC, captureD, captureE, 20)

    /**
     * Each case casts the captures to its own types, so a mismatch between the constructor
     * arguments and caseIndex fails with a ClassCastException only when invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> onMenuAction(captureB as HapticFeedback, captureC as NavHandler, captureD as CoroutineScope, captureE as DrawerState, p1 as TorleTorUser)
            1 -> {
                val b1 = captureB as Ref.FloatRef
                val c1 = captureC as ScrollingLogic
                val d = captureD as ScrollScope
                val e = captureE as ScrollStopCheck
                val l1 = p1 as AnimationScope
                // f is the animation's new value minus the position already scrolled, e.g. value
                // 15 with b1 at 10 gives a step of 5.
                val f = (l1.valueState.value as Number).toFloat() - b1.element
                if (!FloatChecks.isZero(f)) {
                    // Stop when the scroll did not consume the whole delta.
                    if (!FloatChecks.isZero(f - c1.scrollBy(d, f))) {
                        l1.cancelAnimation()
                        return Unit
                    }
                    // b1 advances only after a full consume, so with a step of 5 it moves from 10
                    // to 15. If scrollBy returns 3, the leftover 2 is not zero and the animation
                    // is cancelled before b1 changes.
                    b1.element += f
                }
                // The stop check sees the updated total and can end the animation even when every
                // step was consumed.
                if (e.invoke(b1.element) as Boolean) l1.cancelAnimation()
                Unit
            }
            2 -> {
                val b1 = captureB as MutableList<Int>?
                val c1 = captureC as Ref.IntRef
                val d = captureD as List<*>
                val e = captureE as ListLayoutState
                val n = p1 as LineMeasureResult
                val e1 = n.placeables
                // A null placeables list counts as zero items, so the loop is skipped and 0 is
                // added to the list.
                val i = e1?.count() ?: 0
                var i1 = 0
                for (i2 in 0 until i) {
                    val l1 = n.placeables?.sizeAt(i2) ?: 0L
                    // The packed size holds the width in the high and the height in the low 32 bits.
                    val l2 = if (e.orientation == Orientation.Vertical) 0xffffffffL and l1 else l1 shr 32
                    // In vertical orientation the heights are summed, otherwise the widths, e.g.
                    // vertical heights 20 and 30 add 50 to b1.
                    i1 += l2.toInt()
                }
                b1?.add(i1)
                // The counter grows by one per measured line but stops once it equals the size of
                // d.
                if (c1.element != d.size) c1.element++
                Unit
            }
            3 -> {
                val b1 = captureB as SelectionRegistrar
                val c1 = captureC as SelectionHandler
                val d = captureD as LayoutHandle
                val e = captureE as SelectionLayoutState
                // The registration is filled with the handler, layout and state and marked active
                // before the registrar receives it, so the registrar never holds a half-filled
                // one.
                val registration = SelectionRegistration()
                registration.handler = c1
                registration.layout = d
                registration.state = e
                registration.active = true
                b1.registration = registration
                // The returned DisposeAction is built around the registrar rather than the
                // registration.
                DisposeAction(b1, 4)
            }
            4 -> {
                val b1 = captureB as KeyboardController?
                val d = captureD as CoroutineScope
                val c1 = captureC as Function2<*, *, *>
                val e = captureE as String
                // The keyboard is hidden first, when a controller exists, and the suspend work is
                // then launched in the captured scope with the string and callback.
                if (b1 != null) (b1 as KeyboardControllerImpl).hide()
                CoroutineUtils.launch(d, null, null, SuspendInvoker(e, c1, null), 3)
                Unit
            }
            5 -> createPlayerView(captureB as ExoPlayer, captureC as Function1<*, *>, captureD as Function1<*, *>, captureE as String, p1 as Context)
            6 -> {
                val b1 = captureB as TextFieldState
                val c1 = captureC as TextInputService
                val d = captureD as TextFieldValue
                val e = captureE as ImeOptions
                // Input starts only while the field has focus; an unfocused field gets no session
                // but still returns the disposable below.
                if (b1.hasFocus()) {
                    val d2 = b1.textInputHost
                    val v2 = b1.onValueChange
                    val w = b1.onImeAction
                    // The ref is created empty so the session callback can be built before the
                    // session exists; it is filled after startInput returns.
                    val y = Ref.ObjectRef<TextInputSession>()
                    val b = SessionCallback(d2, 12, v2, y)
                    val a = c1.platformService
                    a.startInput(d, e, b, w)
                    val b2 = TextInputSession(c1, a)
                    // The new session is recorded both on the service and on the field state, and
                    // put into the ref the callback holds.
                    c1.currentSession.set(b2)
                    y.element = b2
                    b1.inputSession = b2
                }
                InputDisposable()
            }
            7 -> {
                val d = captureD as CoroutineScope
                val b1 = captureB as MutableState
                val c1 = captureC as MutableState
                val e = captureE as MutableState
                val j: IntOffset
                // Without the flag in b1 the offset in c1 is returned unchanged and no animatable
                // is made.
                if (!(b1.value as Boolean)) {
                    val a = (c1.value as IntOffset).packedValue
                    j = IntOffset(a)
                } else {
                    var value = e.value as Animatable?
                    if (value == null) {
                        val a = (c1.value as IntOffset).packedValue
                        val j1 = IntOffset(a)
                        val p = AnimationUtils.intOffsetConverter
                        value = Animatable(j1, p, null, 12)
                        e.value = value
                    }
                    // An animation is launched only when c1 differs from the animatable's target,
                    // so repeated calls with the same offset launch nothing new.
                    if (!IntOffset.equalsPacked((value.targetValueState.value as IntOffset).packedValue, (c1.value as IntOffset).packedValue)) {
                        CoroutineUtils.launch(d, null, null, AnimateOffsetSuspend(value, c1, null), 3)
                    }
                    val value1 = e.value as Animatable?
                    val l1 = if (value1 != null) IntOffset.minusPacked((value1.currentValue() as IntOffset).packedValue, (c1.value as IntOffset).packedValue) else 0L
                    j = IntOffset(l1)
                }
                j
            }
            8 -> {
                val b1 = captureB as BoundsRequest
                val c1 = captureC as BoundsObserver?
                val d = captureD as MutableState
                val e = captureE as MutableState
                val y = p1 as LayoutCoordinates
                // Bounds are stored on each layout, and d is set true every time.
                b1.bounds = LayoutBounds.boundsInRoot(y)
                d.value = true
                // e acts as a one-shot flag: the observer is notified and e is cleared, so later
                // layouts do not notify again until e is set true.
                if (e.value as Boolean) {
                    if (c1 != null) (c1 as BoundsObserverImpl).onBounds(b1)
                    e.value = false
                }
                Unit
            }
            9 -> MediaPlaceholderDao_Impl.runStatement(captureB as String, captureC as String, captureD as List<*>, captureE as MediaPlaceholderDao_Impl, p1 as SQLiteConnection)
            10 -> lazyColumnForward(captureB as MessagesInboxState.SearchFocused, captureC as Function0<*>, captureD as Function1<*, *>, captureE as Function1<*, *>, p1 as LazyListScope)
            // b1 always runs first. The scope is closed unless c1 exists and returns false, a null
            // c1 closes it, and the overlay entry is removed in every case.
            11 -> { val b1 = captureB as Function0<*>; val c1 = captureC as Function0<*>?; val d = captureD as OverlayHost; val e = captureE as OverlayEntry; val f = p1 as DismissibleScope; b1(); if (c1?.let { it() as Boolean } ?: true) f.close(); d.remove(e); Unit }
            12 -> {
                val b1 = captureB as KeyboardController?
                val d = captureD as CoroutineScope
                val c1 = captureC as Function2<*, *, *>
                if (b1 != null) (b1 as KeyboardControllerImpl).hide()
                val e = captureE
                CoroutineUtils.launch(d, null, null, ContentSuspendLambda(c1, e, null), 3)
                Unit
            }
            // The flag is set before the entry is added to the back stack, with an empty list as
            // the last argument.
            13 -> { val b1 = captureB as Ref.BooleanRef; val c1 = captureC as NavigationController; val d = captureD as NavDestination; val e = captureE as Bundle; val j = p1 as NavBackStackEntry; b1.element = true; c1.addEntryToBackStack(d, e, j, emptyList()); Unit }
            14 -> LazyScheduledList(captureB as DraftsScheduledTabUiState, captureD as CoroutineScope, captureC as Function1<*, *>, captureE as Function1<*, *>, p1 as LazyListScope)
            15 -> DraftsList(captureB as DraftsUnsentTabUiState, captureD as CoroutineScope, captureC as Function1<*, *>, captureE as Function1<*, *>, p1 as LazyListScope)
            16 -> addSearchItems(captureB as List<*>, captureC as Function0<*>, captureD as Function1<*, *>, captureE as Function1<*, *>, p1 as LazyListScope)
            17 -> truthPopup(captureB as List<*>, captureC as Context, captureD as Function1<*, *>, captureE as Function0<*>, p1 as LazyListScope)
            // The scope is stored in captureD but passed first here, matching the first secondary
            // constructor.
            18 -> onPreferenceSelected(captureD as CoroutineScope, captureB as Context, captureC as ColorScheme, captureE as Typography, p1 as PreferencesPair<*>)
            19 -> {
                val b1 = captureB as Animatable
                val c1 = captureC as AnimationState
                val d = captureD as Function1<Any?, Any?>?
                val e = captureE as Ref.BooleanRef
                val l1 = p1 as AnimationScope
                val c2 = b1.animationState
                // The animatable's state is updated from the scope before its value is clamped.
                AnimationUtils.updateState(l1, c2)
                val e1 = l1.valueState
                val o1 = Animatable.clampToBounds(b1, e1.value)
                // When the value had to be clamped, both states get the clamped value, the
                // listener runs, the animation is cancelled and e records that a bound was hit.
                // Otherwise only the listener runs.
                if (o1 != e1.value) {
                    c2.valueState.value = o1
                    c1.valueState.value = o1
                    d?.invoke(b1)
                    l1.cancelAnimation()
                    e.element = true
                } else d?.invoke(b1)
                Unit
            }
            else -> {
                // Frame callback: restarts the animations when the start time or the duration scale changed, then advances them.
                val b1 = captureB as MutableState
                val c1 = captureC as AnimationGroup
                val e = captureE as Ref.FloatRef
                val d = captureD as CoroutineScope
                val longValue = p1 as Long
                val value = b1.value as State?
                val l1 = if (value != null) (value.value as Number).toLong() else longValue
                val c2 = c1.startTimeNanos
                val a = c1.animations
                var i = 0
                // A start time of Long.MIN_VALUE or a changed duration scale restarts the group at
                // this frame and flags every entry to reset its play start.
                if (c2 == Long.MIN_VALUE || e.element != AnimationUtils.durationScale(d.coroutineContext)) {
                    c1.startTimeNanos = longValue
                    val arr = a.content
                    val c3 = a.size
                    for (i1 in 0 until c3) (arr[i1] as AnimationEntry).needsReset = true
                    e.element = AnimationUtils.durationScale(d.coroutineContext)
                }
                val scale = e.element
                // A scale of zero sets every entry to its target value at once and keeps them
                // flagged for reset, so no time-based values are computed.
                if (scale == 0.0f) {
                    val arr = a.content
                    val c3 = a.size
                    while (i < c3) {
                        val k = arr[i] as AnimationEntry
                        val c4 = k.animation.targetValue
                        k.valueState.value = c4
                        k.needsReset = true
                        i++
                    }
                } else {
                    // Elapsed time is divided by the scale, e.g. 200,000,000 ns elapsed at scale
                    // 2.0 gives 100,000,000 ns of play time.
                    val l2 = ((l1 - c1.startTimeNanos) / scale).toLong()
                    val arr = a.content
                    val c3 = a.size
                    var z = true
                    for (i1 in 0 until c3) {
                        val k = arr[i1] as AnimationEntry
                        if (!k.isFinished) {
                            k.transition.refreshState.value = false
                            // A reset entry starts playing at the current play time, so its own
                            // elapsed time is zero on this frame.
                            if (k.needsReset) {
                                k.needsReset = false
                                k.playStartNanos = l2
                            }
                            val l3 = l2 - k.playStartNanos
                            val o1 = k.animation.valueAtNanos(l3)
                            k.valueState.value = o1
                            k.isFinished = k.animation.isFinishedAtNanos(l3)
                        }
                        // The group counts as running while any entry is unfinished, including
                        // entries finished on earlier frames in the check.
                        if (!k.isFinished) z = false
                    }
                    c1.isRunningState.value = !z
                }
                Unit
            }
        }
    }
}
