/*
 * Implements one flow collector whose kind picks among five behaviors. Kind 0 counts press, hover
 * and focus interactions into highlight flags, kind 1 starts or clears a text input session on
 * focus changes, kind 2 emits the names of changed tables, kind 3 runs inner flows under a
 * semaphore, and any other kind replaces a running transform with one for the newest value. The
 * four untyped fields are cast per kind. The Ref holders among them carry state from one emit call
 * to the next: running counters, the last seen table versions or the current transform job.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalCoroutinesApi::class)

package app.flow

import app.input.InputOptions
import app.input.TextInputService
import app.interaction.CounterEvent
import app.interaction.FocusGained
import app.interaction.FocusLost
import app.interaction.HoverEntered
import app.interaction.HoverExited
import app.interaction.PressCancelled
import app.interaction.PressReleased
import app.interaction.PressStarted
import app.node.CompositionLocals
import app.textfield.Refresher
import app.textfield.TextInputState
import app.textinput.TextFieldValueHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

public class InvalidationFlowCollector(
    @JvmField val first: Any?,    // meaning depends on kind
    @JvmField val second: Any?,   // meaning depends on kind
    @JvmField val third: Any?,    // meaning depends on kind
    @JvmField val fourth: Any?,   // meaning depends on kind
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Used by kind 3. The permit is taken in the caller before launching, so no more inner flows
     * run at once than the semaphore allows, and the caller suspends until one frees.
     */
    suspend fun collectInner(inner: Flow<Any?>) {
        // Launches each inner flow once the semaphore admits it.
        val job = first as Job?
        job?.ensureActive()
        // The ensureActive call above throws if the given job is already cancelled, so no permit
        // is taken for a cancelled job.
        val semaphore = second as Semaphore
        semaphore.acquire()
        val collector = fourth as SendingCollector<Any?>
        (third as ProducerScope<*>).launch {
            // Releasing in finally frees the permit even when the inner flow fails or is
            // cancelled.
            try {
                inner.collect(collector)
            } finally {
                semaphore.release()
            }
        }
    }

    /**
     * On the first call the baseline is null, so every table name is emitted. After that, only
     * tables whose version at their id differs from the baseline are emitted, and nothing is
     * emitted if none changed. For tables [a, b] with ids [0, 3], a baseline with 5 at index 3 and
     * new versions with 6 there emit only {b}.
     */
    suspend fun emitChangedTables(versions: IntArray) {
        // Emits the names of tables whose versions changed.
        val tables = third as Array<String>
        val target = second as FlowCollector<Any?>
        val state = first as Ref.ObjectRef<Any?>

        if (state.element == null) {
            target.emit(tables.toSet())
        } else {
            val tableIds = fourth as IntArray
            val changed = mutableListOf<String>()
            for ((i, tbl) in tables.withIndex()) {
                val st = state.element ?: throw IllegalStateException("Required value was null.")
                val id = tableIds[i]
                if ((st as IntArray)[id] != versions[id]) {
                    changed.add(tbl)
                }
            }
            if (changed.isNotEmpty()) {
                target.emit(changed.toSet())
            }
        }
        // The array passed in becomes the baseline for the next call, whether or not anything was
        // emitted.
        state.element = versions
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Counts interaction events and updates the node's highlight flags.
                val event = value as CounterEvent
                val focusCount = third as Ref.IntRef
                val hoverCount = second as Ref.IntRef
                val pressCount = first as Ref.IntRef

                // Events of any other type leave every counter unchanged but still go through the
                // flag check below.
                if (event is PressStarted) pressCount.element++
                else if (event is PressReleased) pressCount.element--
                else if (event is PressCancelled) pressCount.element--
                else if (event is HoverEntered) hoverCount.element++
                else if (event is HoverExited) hoverCount.element--
                else if (event is FocusGained) focusCount.element++
                else if (event is FocusLost) focusCount.element--

                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0

                val node = fourth as HighlightNode
                // Each flag is true while its counter is above zero, so two overlapping presses
                // keep pressed true until both end. Refresh runs only when at least one flag
                // actually changed.
                var changed = false
                if (node.pressed != pressed) { node.pressed = pressed; changed = true }
                if (node.hovered != hovered) { node.hovered = hovered; changed = true }
                if (node.focused != focused) { node.focused = focused; changed = true }
                if (changed) CompositionLocals.refresh(node)
            }
            1 -> {
                // Starts or ends the input session as the focus changes.
                val focused = value as Boolean
                val valueHolder = third as TextFieldValueHolder
                val inputState = first as TextInputState

                // The session is also cleared when the field is focused but canStartInput returns
                // false.
                if (focused && inputState.canStartInput()) {
                    Refresher.apply(
                        second as TextInputService,
                        inputState,
                        valueHolder.currentValue(),
                        fourth as InputOptions,
                        valueHolder.imeOptions,
                    )
                } else {
                    Refresher.clear(inputState)
                }
            }
            2 -> emitChangedTables(value as IntArray)
            3 -> collectInner(value as Flow<Any?>)
            else -> {
                // Cancels the previous transform and starts one for the latest value.
                val jobRef = first as Ref.ObjectRef<Job?>
                // The previous transform is cancelled and joined, so it has finished before the
                // transform for the new value is launched.
                val previous = jobRef.element
                if (previous != null) {
                    previous.cancel(ChildCancelledException())
                    previous.join()
                }
                val launchScope = second as CoroutineScope
                val transformer = third as ChannelFlowTransformLatest<Any?, Any?>
                val downstream = fourth as FlowCollector<Any?>
                // UNDISPATCHED runs the new transform in the calling thread until its first
                // suspension. The job is stored so that the next value can cancel it.
                jobRef.element = launchScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    transformer.transform.invoke(downstream, value)
                }
            }
        }
    }
}
