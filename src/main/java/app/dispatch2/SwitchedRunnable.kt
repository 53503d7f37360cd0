/*
 * Bundles many small deferred tasks into one Runnable type: each instance holds a target object
 * and an integer kind, and run() casts the target to the type that kind expects and does that
 * branch's work. Instances come from the primary constructor, or from the secondary one, which
 * always selects kind 6 for a PlayerMessage. Branches share no state with each other; each one
 * reads and writes only fields reachable from its own target. Any kind not listed, including
 * negative values and values above 28, falls through to the GroupMembershipState branch.
 */
package app.dispatch2

import activity.DeferredAction
import activity.PendingRunnableHolder
import analytics.EventCollector
import analytics.ListenerEvent
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Choreographer
import androidx.lifecycle.N_2
import androidx.lifecycle.q_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.ui.PlayerView
import androidx.room.a0_2
import audio.AsyncImage
import bandwidth.MeterListener
import binding.DelegateHolder
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.androidbrowserhelper.trusted.LauncherActivity
import com.google.androidbrowserhelper.trusted.QualityEnforcer
import com.google.common.base.Ascii
import com.google.firebase.installations.FirebaseInstallations
import common.ActivityViewModel
import common.DeviceUtil
import common.Logger
import common.TaskHandler
import kotlinx.coroutines.Job
import coroutines.Launcher
import java.util.Locale
import owner.GroupMembershipState
import platform.ComposeHostView
import player.ExoPlayerImpl
import player.HashtagSearchState
import player.NoisyReceiver
import player.PlayerMessage
import receivers.OtpUiState
import render.RenderTarget
import resources.RefCountedResource
import screens.EnterOtpScreens
import screens.OtpScreenToggle
import signal.ChangeSignal
import tasks.SyncTask
import tracking.ElapsedTracker
import tracking.TrackedState

/**
 * Dispatches on kind when run; a target whose runtime type does not match what its kind casts to
 * fails with ClassCastException at the cast, before any work is done.
 */
class SwitchedRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {
    /**
     * The search state argument is not stored or read; the message alone becomes the target, with
     * kind fixed at 6.
     */
    constructor(hashtagSearchState: HashtagSearchState, target: PlayerMessage) : this(target, 6)

    override fun run() {
        when (kind) {
            0 -> {
                val tracker = target as ContentCaptureTracker
                // When the tracker reports disabled, nothing in this branch runs, so
                // changeCheckPending is left as it was.
                val enabled = tracker.isEnabled()
                val view = tracker.view
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        // Layout is forced before the diff so that currentNodes() and the
                        // semantics tree reflect the latest measure pass.
                        view.measureAndLayout(true)
                        val previousIds = tracker.previousNodeIds
                        val elements = previousIds.elements
                        val metadata = previousIds.metadata
                        // Each metadata word covers a group of eight slots, and elements holds
                        // those slots in the same order; lastIndex is the last group to visit, so
                        // a two-word metadata array gives lastIndex 0 and one group.
                        val lastIndex = metadata.size - 2
                        // Walks the packed id set and queues a disappear event for every id that is gone.
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var word = metadata[group]
                                // Only groups whose word passes this mask test are scanned slot by
                                // slot; the others go straight to the next group.
                                if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                                    // The last group scans seven slots and every earlier group
                                    // eight, e.g. with lastIndex 2, group 0 gives -2, inv 1, ushr
                                    // 0, count 8, while group 2 gives 0, inv -1, ushr 1, count 7.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // The low byte of the shifted word belongs to the current
                                        // slot, and a value below 128 marks that slot as holding
                                        // an id.
                                        if ((word and 0xffL) < 128L) {
                                            // Slot s of group g sits at elements[g * 8 + s], e.g.
                                            // group 1 slot 3 reads index 11.
                                            val id = elements[(group shl 3) + slot]
                                            if (!tracker.currentNodes().contains(id)) {
                                                tracker.pendingEvents.add(
                                                    CaptureEvent(id, tracker.currentTimestamp, CaptureEventType.VIEW_DISAPPEAR, null)
                                                )
                                                // A change signal is offered for each vanished id,
                                                // not once per pass.
                                                tracker.changeSignals.offer(ChangeSignal.INSTANCE)
                                            }
                                        }
                                        // Shifting by one byte brings the next slot's metadata
                                        // into the low byte for the following iteration.
                                        word = word shr 8
                                    }
                                    // Only the last group yields a count below eight, so this ends
                                    // the walk after it has been scanned.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are computed against previousRoot before
                            // updateSnapshots replaces the stored state, so this call must come
                            // first.
                            tracker.sendAppearEvents(view.getSemanticsOwner().rootNode(), tracker.previousRoot)
                        } finally {
                            Trace.endSection()
                        }
                        tracker.updateSnapshots(tracker.currentNodes())
                        tracker.flushPending()
                        // The pending flag is cleared only after the flush returns; an exception
                        // anywhere above leaves it set.
                        tracker.changeCheckPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            1 -> {
                // A null target makes this branch do nothing.
                val job = target as Job?
                job?.c(null)
            }
            2 -> {
                val viewModel = target as ActivityViewModel
                val listener = viewModel.listenerRef.get() as MeterListener?
                if (listener != null) {
                    val networkType = viewModel.networkObserver.currentNetworkType()
                    val meter = listener.meter
                    // All meter fields read and reset below are changed under the meter's monitor,
                    // so the reset is seen as one step by code that also locks on the meter.
                    synchronized(meter) {
                        val currentType = meter.networkType
                        // The meter is updated only if it has no type yet (0) or is set to reset
                        // on change, and only when the type actually differs or no country is
                        // known yet; e.g. type 0 with new type 2 passes.
                        if ((currentType == 0 || meter.resetOnNetworkChange) &&
                            (currentType != networkType || meter.lastCountryIso == null)
                        ) {
                            meter.networkType = networkType
                            // Types 0, 1 and 8 are recorded but trigger no estimate or counter
                            // reset.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (meter.lastCountryIso == null) {
                                    val context = meter.context
                                    val sdkInt = DeviceUtil.SDK_INT
                                    // "phone" is the TELEPHONY_SERVICE name; a null context or
                                    // missing service leaves networkCountryIso null.
                                    val telephonyManager = context?.getSystemService("phone") as TelephonyManager?
                                    val networkCountryIso = telephonyManager?.networkCountryIso
                                    // An empty or missing network country falls back to the
                                    // default locale's country, and both paths are upper-cased, so
                                    // "us" becomes "US".
                                    val countryCode = if (networkCountryIso != null && !TextUtils.isEmpty(networkCountryIso)) {
                                        Ascii.toUpperCase(networkCountryIso)
                                    } else {
                                        Ascii.toUpperCase(Locale.getDefault().country)
                                    }
                                    meter.lastCountryIso = countryCode
                                }
                                // The estimate is reset from the new network type before the
                                // sample is reported, so listeners see the new initial value.
                                meter.bitrateEstimate = meter.initialBitrateEstimate(networkType)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // Elapsed time is reported only while streams are open; with
                                // streamCount 0 the elapsed argument is 0 regardless of
                                // sampleStartMs.
                                meter.notifySample(
                                    if (meter.streamCount > 0) (elapsedRealtime - meter.sampleStartMs).toInt() else 0,
                                    meter.sampleBytes,
                                    meter.bitrateEstimate
                                )
                                // Counters restart from this moment so the next sample measures
                                // only traffic on the new network.
                                meter.sampleStartMs = elapsedRealtime
                                meter.sampleBytes = 0L
                                meter.totalBytes = 0L
                                meter.totalElapsedMs = 0L
                                val percentile = meter.percentile
                                percentile.samples.clear()
                                // The sample list is emptied and the ordering marker set to -1
                                // together, so the next percentile query starts from an empty,
                                // unsorted state.
                                percentile.sortOrder = -1
                                percentile.nextIndex = 0
                                percentile.totalWeight = 0
                            }
                        }
                    }
                }
            }
            3 -> {
                val state = target as OtpUiState
                (state.context as Context).unregisterReceiver(state.receiver as NoisyReceiver)
            }
            4 -> {
                val receiver = target as NoisyReceiver
                if (receiver.owner.registered) {
                    // The call happens only while the owner still reports itself registered.
                    receiver.listener.player.updatePlayWhenReady(3, false)
                }
            }
            5 -> {
                val player = target as ExoPlayerImpl
                val sessionHandler = player.X
                val context = player.f
                val sdkInt = DeviceUtil.SDK_INT
                // A fresh audio session id is created on the calling thread, stored in the
                // handler's state, and then delivered on the handler's own thread through the
                // posted runnable.
                val sessionId = AsyncImage.K(context).generateAudioSessionId()
                sessionHandler.state = sessionId
                (sessionHandler.handler as TaskHandler).post(SwitchedPairRunnable(3, sessionHandler, sessionId))
            }
            6 -> {
                val message = target as PlayerMessage
                // The catch wraps both the cancel check and the delivery, so a playback error from
                // either is logged and rethrown unchecked.
                try {
                    // A message canceled after it was posted is neither delivered nor marked processed.
                    if (synchronized(message) { message.isCanceled }) return
                    try {
                        message.a.c(message.c, message.d)
                    } finally {
                        // The message is marked processed even when delivery throws, so waiters
                        // are released on failure too.
                        message.a(true)
                    }
                } catch (exception: ExoPlaybackException) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception)
                    throw RuntimeException(exception)
                }
            }
            7 -> {
                val collector = target as EventCollector
                // The event is sent before the listener set is released, so current listeners
                // still receive it.
                collector.sendEvent(collector.currentEventTime(), 1028, ListenerEvent(18))
                collector.listeners.release()
            }
            8 -> {
                val tracker = target as ElapsedTracker
                // The threshold is 300000 ms, five minutes; e.g. elapsedMs 300000 marks the state
                // expired and restarts the count at 0, while 299999 does nothing.
                if (tracker.elapsedMs >= 300000L) {
                    (tracker.owner.state as TrackedState).expired = true
                    tracker.elapsedMs = 0L
                }
            }
            9 -> {
                (target as OtpScreenToggle).setEnabled(false)
            }
            10 -> {
                (target as EnterOtpScreens).reload()
            }
            11 -> {
                (target as PlayerView).invalidate()
            }
            12 -> {
                (target as RenderTarget).redraw()
            }
            13 -> {
                // Advances every registered animation by one frame.
                val handler = (target as androidx.dynamicanimation.animation.c_2).c.b as androidx.dynamicanimation.animation.c_2
                // Two clock readings are taken: uptimeMillis drives frame timing, and frameTime
                // decides whether delayed starts have come due.
                val uptimeMillis = SystemClock.uptimeMillis()
                val callbacks = handler.b
                val frameTime = SystemClock.uptimeMillis()
                var index = 0
                // Finished entries are set to null rather than removed, so indices stay valid
                // during this loop; compaction happens after it.
                while (index < callbacks.size) {
                    val animation = callbacks[index++] as androidx.dynamicanimation.animation.h_2?
                    if (animation != null) {
                        val delayedStartTimes = handler.a
                        val startTime = delayedStartTimes.get(animation) as Long?
                        if (startTime != null) {
                            // An entry whose delayed start has not passed is skipped this frame;
                            // the index has already advanced, so the loop cannot stall on it.
                            if (startTime >= frameTime) {
                                continue
                            }
                            delayedStartTimes.remove(animation)
                        }
                        val lastFrameTime = animation.i
                        // On its first frame an entry only records the time and reports its
                        // current value, without stepping.
                        if (lastFrameTime == 0L) {
                            animation.i = uptimeMillis
                            animation.c(animation.b)
                        } else {
                            animation.i = uptimeMillis
                            val durationScale = androidx.dynamicanimation.animation.h_2.b().g
                            // Elapsed time is divided by the duration scale, e.g. 16 ms at scale
                            // 0.5 becomes 32; a scale of 0 yields Int.MAX_VALUE as the delta.
                            val deltaT = if (durationScale == 0.0f) 2147483647L else ((uptimeMillis - lastFrameTime) / durationScale).toLong()
                            val finished: Boolean
                            // When o is set, the entry jumps straight to the target held in m.i,
                            // applying any pending value from n first, and ends with zero
                            // velocity.
                            if (animation.o) {
                                val pendingPosition = animation.n
                                // Float.MAX_VALUE in n means no pending target, and n is reset to
                                // it once consumed.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    animation.m.i = pendingPosition.toDouble()
                                    animation.n = Float.MAX_VALUE
                                }
                                animation.b = animation.m.i.toFloat()
                                animation.a = 0.0f
                                animation.o = false
                                finished = true
                            } else {
                                // With a pending target, the step is split: half the delta toward
                                // the old target, then half toward the new one; integer halving
                                // drops a millisecond on odd deltas, e.g. 33 gives 16 + 16.
                                if (animation.n != Float.MAX_VALUE) {
                                    val spring = animation.m
                                    val value = animation.b.toDouble()
                                    val velocity = animation.a
                                    val halfDelta = deltaT / 2L
                                    val midState = spring.c(value, velocity.toDouble(), halfDelta)
                                    val finalSpring = animation.m
                                    finalSpring.i = animation.n.toDouble()
                                    animation.n = Float.MAX_VALUE
                                    val endState = finalSpring.c(midState.value.toDouble(), midState.velocity.toDouble(), halfDelta)
                                    animation.b = endState.value
                                    animation.a = endState.velocity
                                } else {
                                    val state = animation.m.c(animation.b.toDouble(), animation.a.toDouble(), deltaT)
                                    animation.b = state.value
                                    animation.a = state.velocity
                                }
                                // The value is kept between h as the lower bound and g as the
                                // upper bound.
                                animation.b = Math.max(animation.b, animation.h)
                                animation.b = Math.min(animation.b, animation.g)
                                val clampedValue = animation.b
                                val velocity = animation.a
                                val spring = animation.m
                                // The entry finishes only when both speed and distance to the
                                // target fall under their thresholds in m; it is then snapped
                                // exactly onto the target with zero velocity.
                                if (!(Math.abs(velocity) < spring.e) || !(Math.abs(clampedValue - spring.i.toFloat()) < spring.d)) {
                                    finished = false
                                } else {
                                    animation.b = animation.m.i.toFloat()
                                    animation.a = 0.0f
                                    finished = true
                                }
                            }
                            animation.b = Math.min(animation.b, animation.g)
                            animation.b = Math.max(animation.b, animation.h)
                            // The clamped value is reported every frame, including the last one.
                            animation.c(animation.b)
                            if (finished) {
                                val endListeners = animation.k
                                animation.f = false
                                val animationHandler = androidx.dynamicanimation.animation.h_2.b()
                                // Finishing also drops any delayed start entry and nulls the
                                // entry's callback slot, setting f so compaction runs after the
                                // loop.
                                animationHandler.a.remove(animation)
                                val handlerCallbacks = animationHandler.b
                                val indexOf = handlerCallbacks.indexOf(animation)
                                if (indexOf >= 0) {
                                    handlerCallbacks[indexOf] = null
                                    animationHandler.f = true
                                }
                                // Resetting i to 0 makes a restarted entry take the first-frame
                                // path again.
                                animation.i = 0L
                                animation.c = false
                                // Listeners are called in list order, skipping null slots; null
                                // entries are removed afterwards in reverse so removals do not
                                // shift indices still to be checked.
                                for (i in 0 until endListeners.size) {
                                    if (endListeners[i] != null) {
                                        val listener = endListeners[i] as androidx.dynamicanimation.animation.f_2
                                        val value = animation.b
                                        (listener as androidx.transition.v_2).a(value)
                                    }
                                }
                                for (i in endListeners.size - 1 downTo 0) {
                                    if (endListeners[i] == null) {
                                        endListeners.removeAt(i)
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction walks backward so removeAt does not skip an adjacent null.
                if (handler.f) {
                    for (i in callbacks.size - 1 downTo 0) {
                        if (callbacks[i] == null) {
                            callbacks.removeAt(i)
                        }
                    }
                    // When no callbacks remain on API 33 or later, the duration scale listener is
                    // unregistered and its holder cleared.
                    if (callbacks.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val scaleListenerHolder = handler.h
                        ValueAnimator.unregisterDurationScaleChangeListener(scaleListenerHolder.value as androidx.dynamicanimation.animation.a_2)
                        scaleListenerHolder.value = null
                    }
                    handler.f = false
                }
                // The next frame is requested only while callbacks remain, so the frame loop stops
                // on its own once all entries finish.
                if (callbacks.size > 0) {
                    val choreographerHolder = handler.e
                    val frameRunnable = handler.d
                    (choreographerHolder.value as Choreographer).postFrameCallback(androidx.dynamicanimation.animation.b_2(frameRunnable, 0))
                }
            }
            14 -> {
                val processOwner = target as N_2
                val registry = processOwner.f
                // ON_PAUSE is dispatched only when b is 0, and c records that it happened.
                if (processOwner.b == 0) {
                    processOwner.c = true
                    registry.f(q_2.ON_PAUSE)
                }
                // ON_STOP follows only after a pause has been recorded in c and a is 0, so a
                // single run can dispatch both, pause first.
                if (processOwner.a == 0 && processOwner.c) {
                    registry.f(q_2.ON_STOP)
                    processOwner.d = true
                }
            }
            15 -> {
                val tracker = target as androidx.room.F_2
                val hasObservers = tracker.c > 0
                // compareAndSet runs before the observer check, so o is set to true even when c is
                // 0, and such a run launches nothing.
                if (tracker.o.compareAndSet(false, true) && hasObservers) {
                    Launcher.launch(tracker.l.getCoroutineScope(), tracker.r, null, a0_2(tracker, null), 2)
                }
            }
            16 -> {
                (target as SyncTask).execute()
            }
            17 -> {
                // Passes the initializer to the static helper.
                WorkInitializer.b(target as WorkInitializer)
            }
            18 -> {
                MaterialButton.a(target as MaterialButton)
            }
            19 -> {
                CarouselLayoutManager.d(target as CarouselLayoutManager)
            }
            20 -> {
                (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }
            21 -> {
                LauncherActivity.a(target as LauncherActivity)
            }
            22 -> {
                // Here the target is a String, not an object to act on.
                QualityEnforcer.b(target as String)
            }
            23 -> {
                // Passes the installations instance to the static helper.
                FirebaseInstallations.d(target as FirebaseInstallations)
            }
            24 -> {
                (target as DelegateHolder).delegate.update()
            }
            25 -> {
                val resource = target as RefCountedResource
                val lock = resource.lock
                // An already released resource is left untouched; otherwise one reference is
                // dropped under the lock.
                synchronized(lock) {
                    if (!resource.released) {
                        resource.refCount -= 1L
                        val count = resource.refCount
                        // Reaching exactly 0 releases the resource, e.g. refCount 1 becomes 0;
                        // going below 0, e.g. 0 becomes -1, records an IllegalStateException as
                        // failure instead of releasing.
                        if (count <= 0L) {
                            if (count < 0L) {
                                val failure = IllegalStateException()
                                // The monitor on lock is reentrant, so locking it again inside the
                                // outer block does not block.
                                synchronized(resource.lock) {
                                    resource.failure = failure
                                }
                            } else {
                                resource.releaseNow()
                            }
                        }
                    }
                }
            }
            26 -> {
                val holder = target as PendingRunnableHolder
                val runnable = holder.pending
                // The pending runnable is cleared only after it returns; if run() throws, it stays
                // in the holder.
                if (runnable != null) {
                    runnable.run()
                    holder.pending = null
                }
            }
            27 -> {
                DeferredAction.execute(target as DeferredAction)
            }
            28 -> {
                val view = target as ComposeHostView
                // The pending flag is cleared before the checks below, so it stays cleared even if
                // they throw.
                view.hoverExitPending = false
                // A missing last motion event throws NullPointerException here.
                val motionEvent = view.lastMotionEvent!!
                // 10 is MotionEvent.ACTION_HOVER_EXIT; any other stored action is treated as an
                // error, and the event is not sent.
                if (motionEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.sendMotionEvent(motionEvent)
            }
            else -> {
                val groupMembershipState = target as GroupMembershipState
                // The invocation runs inside a trace section, which ends even if invoke() throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    groupMembershipState.invoke()
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
