/*
 * Packs a numeric case code with up to three untyped arguments into a no-argument function, so one
 * class can stand in for many small callbacks. Calling invoke switches on the code, casts each
 * argument to the type that case expects, and either forwards to a screen-level handler or runs
 * that case's logic inline. The inline cases drain pointer requests before measuring, derive list
 * and swipe state, route text edits, save work progress, merge trace frames and report HTTP
 * failures. The object holds no mutable state of its own.
 */
package app.alerts

import analytics.AnalyticsTracker
import android.content.Context
import app.ui.coroutine.LayoutNodeWrapper
import app.ui.coroutine.MeasureScope
import app.ui.coroutine.NodeModifierState
import app.ui.coroutine.PointerInputEntry
import app.compose.callbacks.ReplyToTruthSummaryKt
import callbacks.SortMenuKt
import changes.GroupParticipantsState
import changes.RenderScope
import channelconfig.ChannelConfig
import app.ui.prediction.ChannelCoroutine
import checks.Checks
import com.torletor.app.common.push.notifications.NotificationCategory
import com.torletor.app.features.gems.GemsLeaderboardScreen
import com.torletor.app.features.gems.GemsLeaderboardState
import com.torletor.core.data.models.LiveTvStatus
import com.torletor.core.data.models.TruthBasicStatus
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.alerts.Alert
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.predictions.PredictionStatus
import com.torletor.core.ui.timeline.state.StatusSort
import composition.ComposeThemeState
import composition.ComposerImpl
import composition.FloatState
import composition.SavedStateOwner
import composition.StateSnapshot
import composition.StateValueHolder
import composition.TextFieldState
import composition.TextPosition
import edithistory.EditHistoryScreenKt
import app.predictions.eventdetails.EventDetailsScreenKt
import app.predictions.eventdetails.EventDetailsUiState
import app.feed.items.TruthStatusState
import frames.TraceFrame
import geometry.Offset
import groupactions.GroupActionsKt
import app.groups.components.GroupMemberRowKt
import app.groups.components.GroupMemberRowSettings
import history.EditHistoryEntry
import http.HttpCallState
import http.HttpRequestContext
import http.PeerInfo
import interactors.EditHistoryInteractors
import java.util.UUID
import kotlin.NoSuchElementException
import kotlin.coroutines.resume
import layoutindex.ScrollSnapshot
import lazylist.LazyListItemSource
import lazylist.LazyListScopeImpl
import lazylist.LazyListSnapshot
import lazylist.LazyListState
import market.MarketSnapshot
import app.common.media.PhotoSelectionBottomSheetKt
import navigation.NavHandler
import app.notifications.settings.NotificationsScreenKt
import pointer.PointerChange
import app.profile.components2.UserProfileSubHeaderKt
import ranges.IndexRange
import scopes.ScopeProvider
import search.SearchValue
import shortcuts.ShortcutHandler
import sizes.IntSizes
import app.jalrolin.SwipeToAction
import textedit.DeleteOp
import textedit.EditOp
import textedit.InsertOp
import textedit.TextRange
import textinput.TextSink
import theming.ThemeParams
import trace.TraceBuilder
import viewhandler.BringIntoViewHandler
import window.ViewportInfo
import work.ProgressData
import work.WorkInfoState
import work.WorkLogger
import workspec.WorkProgressRecord
import workupdate.ProgressUpdater

/**
 * Each instance is fixed at construction: arg1, arg2 and arg3 must hold the exact types the case
 * for opcode casts them to, otherwise invoke fails with ClassCastException. Any opcode without a
 * case, including negative values, falls through to the HTTP failure branch.
 */
class ContinuationDispatch(val arg1: Any?, val opcode: Int, val arg2: Any?, val arg3: Any?) :
    Function0<Any?> {
    /**
     * Builds case 0x11, with the navigation handler stored in arg3 and the status state in arg2,
     * which is the order that case casts them back.
     */
    constructor(vm: TruthGroup, groupState: NavHandler, isAuthor: TruthStatusState) : this(vm, 0x11, isAuthor, groupState)
    /**
     * Builds case 0x13, with the id in arg1, the details in arg2 and the handler in arg3, matching
     * the casts in that case.
     */
    constructor(vm: NavHandler, groupId: String, details: EventDetailsUiState) : this(groupId, 0x13, details, vm)
    /**
     * Builds case 0x15 from the composer, render scope and state owner; the snapshot parameter is
     * not stored.
     */
    constructor(value: ComposerImpl, isVisible: RenderScope, owner: SavedStateOwner, key:
        StateSnapshot) : this(value, 0x15, isVisible, owner)
    override fun invoke(): Any? = when (opcode) {
        // Forwarding cases like this one only cast and pass through, and the handler's return
        // value becomes the result of invoke.
        0x00 -> AlertActions.selectAlert(arg1 as Alert, arg2 as Function3<Any?, Any?, Any?, Unit>, arg3 as NavHandler)
        0x01 -> AlertActions.openStatus(arg1 as Function1<Any?, Unit>, arg2 as TruthBasicStatus, arg3 as NavHandler)
        0x02 -> {
            val holder = arg1 as LayoutNodeWrapper
            val view = arg2 as NodeModifierState
            val items = arg3 as MeasureScope
            val transform = holder.chainHolder
            // Resumes queued pointer-input continuations from the newest end of the vector until
            // it is empty or the newest entry reports an offset outside the node's bounds; a null
            // offset is not checked, so its entry is resumed.
            while (true) {
                val requests = transform.requests
                if (requests.size == 0) break
                if (requests.size == 0) throw NoSuchElementException("MutableVector is empty.")
                // The last entry is only peeked here, so a request that is out of bounds stays
                // queued for a later pass.
                val offset = (requests.content[requests.size - 1] as PointerInputEntry).offsetProvider.invoke() as Offset?
                if (offset != null && !holder.isInside(holder.size, offset)) break
                // Removal happens only after the bounds check passes, and the removed continuation
                // is resumed with Unit.
                val pending = transform.requests
                (pending.removeAt(pending.size - 1) as PointerInputEntry).continuation.resume(Unit)
            }
            // The dirty flag is cleared only when a fresh offset exists and lies inside the node;
            // otherwise it stays set.
            if (holder.dirty) {
                val offset = holder.findOffset()
                if (offset != null &&
                    holder.isInside(holder.size, offset)
                ) {
                    holder.dirty = false
                }
            }
            // Measurement runs after the queue is drained, and its result is stored on the
            // modifier state.
            view.measured = LayoutNodeWrapper.measure(holder, items)
            Unit
        }
        0x03 -> NotificationsScreenKt.onCategoryToggled(arg1 as Function1<Any?, Unit>, arg2 as NotificationCategory, arg3 as Function1<Any?, Unit>)
        0x04 -> {
            val items = arg1 as StateValueHolder
            val scope = arg2 as LazyListState
            val builder = arg3 as LazyListItemSource
            // The holder's current value must be a list scope; it is paired with the flow's
            // current index range to form the scroll snapshot used by the new list snapshot.
            val block = items.value as LazyListScopeImpl
            val index = ScrollSnapshot(
                scope.state.flow.value as IndexRange, block)
            LazyListSnapshot(scope, block, builder, index)
        }
        0x05 -> EditHistoryScreenKt.onEditRow(arg1 as Function1<Any?, Unit>, arg2 as EditHistoryInteractors, arg3 as EditHistoryEntry)
        0x06 -> {
            val pos = arg1 as FloatState
            val total = arg2 as ComposeThemeState
            val top = arg3 as ComposeThemeState
            // Swipe direction picks the action: a negative position such as -12f returns the
            // action in arg2, a positive one such as 8f returns the action in arg3, and exactly 0f
            // or NaN returns null.
            val mid = if ((pos.value as Number).toFloat() < 0.0f) total.value as SwipeToAction? else if ((pos.value as Number).toFloat() > 0.0f)
                top.value as SwipeToAction?
                else null
            mid
        }
        0x07 -> {
            val count = arg1 as ComposeThemeState
            val value = arg2 as ComposeThemeState
            val index = arg3 as Function0<Any?>
            // The provider in arg3 is invoked on every run of this case, and its number is
            // truncated to Int, so 3.9 becomes 3.
            MarketSnapshot(count.value as Function4<Any?, Any?, Any?, Any?, Unit>,
                value.value as Function1<Any?, Unit>, (index.invoke() as Number).toInt())
        }
        0x08 -> {
            val item = arg1 as Function0<Unit>?
            val value = arg2
            val index = arg3 as Function1<Any?, Unit>
            // A non-null callback wins; otherwise the value's type picks the reset given to the
            // setter: an empty string for String, an empty search value for SearchValue, and no
            // call for any other type, including null.
            if (item != null)
                item()
            else when (value) {
                is String -> index("")
                is SearchValue -> index(SearchValue("", 0L, 6))
                else -> {}
            }
            Unit
        }
        0x09 -> {
            val key = arg1 as PredictionStatus
            val pos = arg2 as Function3<Any?, Any?, Any?, Unit>
            val count = arg3 as PredictionEvent
            // Nothing is reported when the status has no group or the group id is null; otherwise
            // the id is passed together with the event's category and subcategory.
            val label = key.group?.groupId
            if (label != null) pos(label, count.category, count.subCategory)
            Unit
        }
        0x0A -> {
            val items = arg1 as Function2<Any?, Any?, Unit>
            val key = arg2 as PredictionStatus
            val value = arg3 as PredictionEvent
            // The callback receives the status id and the event title, and its Unit is the result
            // of the case.
            items(key.id, value.title)
        }
        0x0B -> {
            val items = arg1 as BringIntoViewHandler
            val scope = arg2 as PointerChange
            val sizes = arg3 as ViewportInfo
            // When no rect is computed, the case returns null without touching the node.
            val rect = BringIntoViewHandler.computeRect(items, scope, sizes)
            val attrs = if (rect != null) {
                val node = items.node
                // A packed size of zero is treated as a node that has not been placed and goes
                // through the illegal-state check before the offset is read.
                if (IntSizes.isEqual(node.size, 0L)) {
                    Checks.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // flipping both sign bits negates the packed offset
                rect.translate(node.offset(node.size, rect) xor -0x7FFFFFFF80000000L)
            } else {
                null
            }
            attrs
        }
        0x0C -> {
            val handler = arg1 as ShortcutHandler
            val src = arg2 as TextRange
            val list = arg3 as TextSink
            // Inserts go to their own handler when one is attached, and otherwise their text goes
            // to the sink. Deletes are acted on only through an attached handler, and other edit
            // kinds are ignored.
            val kind = src.op as EditOp
            if (kind is InsertOp) {
                val what = kind.what
                if (what != null) {
                    what.handle(kind)
                } else {
                    // Only IllegalArgumentException from the sink is absorbed; any other exception
                    // propagates out of invoke.
                    try {
                        list.send(kind.text)
                    } catch (e: IllegalArgumentException) {
                        // rejected text is dropped
                    }
                }
            } else if (kind is DeleteOp) {
                kind.what?.handle(kind)
            }
            Unit
        }
        0x0D -> GemsLeaderboardScreen.isSplitEligible(arg1 as GemsLeaderboardState.Snapshot, arg2 as TorleTorUser, arg3 as FloatState)
        0x0E -> {
            val key = arg1 as ProgressUpdater
            val value = arg2 as UUID
            val prop = arg3 as ProgressData
            // The UUID string is the work spec key for both the lookup and the stored progress
            // row.
            val attrId = value.toString()
            val file = WorkLogger.get()
            val tag = ProgressUpdater.TAG
            file.debug(tag, "Updating progress for $value ($prop)")
            val handler = key.workDatabase
            // The lookup, state check and insert share one transaction, so they all see the same
            // spec state.
            handler.beginTransaction()
            try {
                // A missing spec raises IllegalStateException through error, which the catch block
                // logs and rethrows.
                val argument = (handler.workSpecDao().getWorkSpec(attrId)) ?:
                    error("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                // Progress is stored only for running work; any other state logs a warning and
                // still marks the transaction successful.
                if (argument.state == WorkInfoState.RUNNING) {
                    val chunk = WorkProgressRecord(attrId, prop)
                    handler.workProgressDao().insert(chunk)
                } else {
                    WorkLogger.get().
                    warning(tag, "Ignoring setProgressAsync(...). WorkSpec ($attrId) is not in a RUNNING state.")
                }
                handler.setTransactionSuccessful()
            } catch (e: Throwable) {
                // On failure the finally ends the transaction without marking it successful, and
                // the original exception is rethrown after logging.
                try {
                    WorkLogger.get().error(tag, "Error updating Worker progress", e)
                    throw e
                } finally {
                    handler.endTransaction()
                }
            }
            // This line is reached only on success, so endTransaction runs exactly once on each
            // path.
            handler.endTransaction()
            null
        }
        0x0F -> GroupMemberRowKt.canManageMember(arg1 as GroupMemberRowSettings, arg2 as GroupMembership, arg3 as GroupRelationship)
        0x10 -> GroupMemberRowKt.onMemberSelected(arg1 as GroupMembership, arg2 as Function1<Any?, Unit>, arg3 as String)
        // The arguments are reordered here because the secondary constructor stored the handler in
        // arg3.
        0x11 -> GroupActionsKt.onGroupClick(arg1 as TruthGroup, arg3 as NavHandler, arg2 as TruthStatusState)
        0x12 -> {
            val handler = arg1
            val vm = arg2 as ChannelConfig
            val groupState = arg3 as Function1<Any?, Unit>
            // arg1 is passed through uncast, so any value, including null, is accepted.
            ChannelCoroutine(handler, vm, groupState)
        }
        // The handler from arg3 is passed first, matching the layout the secondary constructor
        // builds.
        0x13 -> EventDetailsScreenKt.onEventAction(arg3 as NavHandler, arg1 as String, arg2 as EventDetailsUiState)
        0x14 -> PhotoSelectionBottomSheetKt.openPicker(arg1 as Function0<Unit>, arg2 as ThemeParams, arg3 as ScopeProvider)
        0x15 -> {
            val value = arg1 as ComposerImpl
            val it = arg2 as RenderScope
            val key = arg3 as SavedStateOwner
            // Saves the change list, state owner and both node-count maps, then swaps in the given
            // scope and owner and clears the maps; the outer finally puts every saved field back
            // on any exit.
            val values = value.changeWriter
            val tmp_b = values.changeList
            values.changeList = it
            val tmp_s = value.stateOwner
            val tmp_seenFirstMutableState = value.nodeCounts
            val tmp_aPendingMutation = value.nodeCountOverrides
            value.nodeCounts = null
            value.nodeCountOverrides = null
            try {
                value.stateOwner = key
                val tmp_e = values.implicitRootStart
                try {
                    values.implicitRootStart = false
                    // the guarded body always fails with a null dereference
                    throw NullPointerException()
                } finally {
                    // The root-start flag is restored before the outer fields, so the fields are
                    // unwound in the reverse of the order they were set.
                    values.implicitRootStart = tmp_e
                }
            } finally {
                value.stateOwner = tmp_s
                value.nodeCounts = tmp_seenFirstMutableState
                value.nodeCountOverrides = tmp_aPendingMutation
                values.changeList = tmp_b
            }
        }
        0x16 -> UserProfileSubHeaderKt.openFullscreenTv(arg1 as LiveTvStatus, arg2 as AnalyticsTracker, arg3 as Context)
        0x17 -> {
            val layout = arg1 as TextPosition?
            val vm = arg2 as TextFieldState
            val groupState = arg3 as GroupParticipantsState
            // setSelection receives the difference between the position's index and the current
            // cursor, so index 10 with cursor 4 passes 6.
            if (layout != null)
                vm.setSelection(vm.indexOf(layout) - vm.cursor)
            // The cursor is read after any selection change, so collection starts from the updated
            // value.
            val isAuthor = vm.cursor
            var line: Int? = null
            val frames = TraceBuilder.collect(vm, null, isAuthor, null)
            // The line of the last collected frame, or null when none are collected, is passed to
            // the participants state.
            val last = frames.lastOrNull() as TraceFrame?
            if (last != null) {
                line = last.line
            }
            var rest = groupState.current(line)
            if (line != null && rest.isNotEmpty()) {
                val tail = rest.drop(1)
                rest = listOf(TraceFrame(null, line)) + tail
            }
            frames + rest
        }
        0x18 -> ReplyToTruthSummaryKt.onQuoteClick(arg1 as AnalyticsTracker, arg2 as Function0<Unit>, arg3 as Function0<Unit>)
        0x19 -> SortMenuKt.onSortSelected(arg1 as Function0<Unit>, arg2 as Function1<Any?, Unit>, arg3 as StatusSort)
        else -> {
            // Every unmatched opcode lands here; errorCodes must be non-null or the !! throws
            // NullPointerException, and the failure is reported with the endpoint host and the
            // peer's request URL.
            val call = arg1 as HttpCallState
            val peer = arg2 as PeerInfo
            val request = arg3 as HttpRequestContext
            val codes = call.errorCodes!!
            val list = peer.requestUrl()
            codes.onFailure(request.endpoint.host, list)
        }
    }
}
