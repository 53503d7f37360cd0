/*
 * Packs one of several small actions into a no-argument function object, choosing the action by
 * the integer kind and casting the two untyped arguments to whatever that kind expects. Most kinds
 * forward to a helper, while others compute a clamped drag fraction, walk a flat hash set's full
 * slots, hand a new HTTP/2 stream to its session listener, or apply new peer settings. Kind 11
 * schedules another SwitchedTask of the fallback kind, passing a shared Ref that already holds the
 * merged settings, so the listener is notified on the settings queue after the session stores
 * them.
 */
package app.preferences5

import android.content.Context
import callbacks.CallbackInvoker
import collections.FlatHashSet
import com.torletor.core.data.models.UserRelationship
import drag.DragAnchors
import drag.DragProgressState
import events.EventSink
import holders.ConnectionHolder
import http2.ConnectionSettings
import http2.Http2Session
import http2.StreamErrorCode
import http2.StreamHandle
import kotlin.jvm.internal.Ref
import mathutils.MathUtils
import menu.MenuItem
import menu.MenuTarget
import platform.LogPlatforms
import relationships.RelationshipActions
import rows.PreferenceRow
import screens.ScreenActions
import snapshots.ChangeObserver
import snapshots.FloatValueSource
import snapshots.StateHolder
import tasks.TaskScheduling
import java.io.IOException

/**
 * Each kind's branch casts firstArg and secondArg to fixed types, so a mismatched pair fails with
 * ClassCastException only when invoke runs, not at construction.
 */
class SwitchedTask(
    @JvmField val kind: Int,
    @JvmField public val firstArg: Any?,
    @JvmField public val secondArg: Any?
) : () -> Any? {
    /**
     * Takes the arguments in reverse order and hands them to the primary constructor unchanged.
     */
    constructor(secondArg: Function1<*, *>, firstArg: Any?, kind: Int) : this(kind, firstArg, secondArg) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> return PreferenceRows.onRowSelected(firstArg as PreferenceRow, secondArg as (PreferenceRow) -> Unit)
            1 -> {
                val state = firstArg as DragProgressState
                val start = (secondArg as FloatValueSource).floatValue()
                // Gives the share of travel from start toward 0: with start 200 and offset 50, (50
                // - 200) / (0 - 200) = 0.75, and results past either end are clamped to 0 or 1.
                return MathUtils.clamp((state.offset.current() - start) / (0.0f - start), 0.0f, 1.0f)
            }
            2 -> return DragProgressState(firstArg as DragAnchors, secondArg as (Any?) -> Unit)
            3 -> return CallbackInvoker.deliver(secondArg as (Any?) -> Unit, firstArg)
            4 -> {
                val set = firstArg as FlatHashSet
                val observer = secondArg as ChangeObserver
                val elements = set.elements
                val metadata = set.metadata
                // Each metadata Long packs eight slot bytes. Words run from index 0 to size - 2,
                // so the final word is never read.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Only groups holding at least one full slot are scanned
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // The shifted sign bit is 1 only when i has reached lastIndex. That
                            // word therefore reads 7 slots, and every earlier word reads 8.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte under 128 has its high bit clear and marks a full
                                // slot. For example, word 1 and byte 3 map to elements[11].
                                if ((slot and 0xffL) < 128L) {
                                    observer.onChanged(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // A count below 8 happens only on the last word, so the scan stops
                            // there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                return Unit
            }
            5 -> return RelationshipActions.onRelationshipSelected(firstArg as UserRelationship, secondArg as (UserRelationship) -> Unit)
            6 -> return RelationshipActions.onDismiss(firstArg as () -> Unit, secondArg as StateHolder)
            7 -> {
                (firstArg as EventSink).emit(secondArg)
                return Unit
            }
            8 -> return ScreenActions.onMenuItemSelected(secondArg as (MenuItem) -> Unit, firstArg as MenuItem)
            9 -> return ScreenActions.openTarget(firstArg as Context, secondArg as MenuTarget)
            10 -> {
                val session = firstArg as Http2Session
                val stream = secondArg as StreamHandle
                // A listener failure is logged at level 4 and closes only this stream with
                // PROTOCOL_ERROR. A second failure while closing is swallowed, so nothing
                // propagates from invoke.
                try {
                    session.listener.onStream(stream)
                } catch (e: IOException) {
                    LogPlatforms.current.log(4, "Http2Connection.Listener failure for " + session.name, e)
                    try {
                        stream.close(StreamErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            11 -> {
                val holder = firstArg as ConnectionHolder
                val settings = secondArg as ConnectionSettings
                val mergedRef = Ref.ObjectRef<ConnectionSettings>()
                val session = holder.target as Http2Session
                var delta = 0L
                var streamsToNotify: Array<StreamHandle>? = null
                // The writer lock is held around the session lock and the ack, so no other frame
                // is written between storing the settings and acknowledging them.
                synchronized(session.writer) {
                    synchronized(session) {
                        // Merge the new settings over the current peer settings
                        val previous = session.peerSettings
                        val merged = ConnectionSettings()
                        merged.merge(previous)
                        merged.merge(settings)
                        mergedRef.element = merged
                        // If the initial window grows from 65535 to 131070, each open stream gains
                        // 65535 of write capacity. A smaller window gives a negative delta.
                        delta = merged.initialWindowSize().toLong() - previous.initialWindowSize()
                        streamsToNotify = if (delta != 0L && !session.streams.isEmpty()) session.streams.values.toTypedArray() else null
                        session.peerSettings = mergedRef.element
                        TaskScheduling.schedule(session.settingsQueue, session.name + " onSettings", 0L, SwitchedTask(12, session, mergedRef), 6)
                    }
                    try {
                        // If the ack cannot be written, the whole session is closed with
                        // PROTOCOL_ERROR.
                        session.writer.applyAndAckSettings(mergedRef.element)
                    } catch (e: IOException) {
                        val code = StreamErrorCode.PROTOCOL_ERROR
                        session.close(code, code, e)
                    }
                }
                // Stream capacities change only after both session locks are released, and each
                // stream is locked alone.
                val notified = streamsToNotify
                if (notified != null) {
                    for (stream in notified) {
                        synchronized(stream) {
                            stream.writeCapacity += delta
                            // Only growth wakes the threads waiting on the stream, because a
                            // shrink cannot let a waiting write go ahead.
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                val session = firstArg as Http2Session
                val settingsRef = secondArg as Ref.ObjectRef<*>
                session.listener.onSettings(session, settingsRef.element as ConnectionSettings)
                return Unit
            }
        }
    }

}
