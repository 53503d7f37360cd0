/*
 * Bundles a receiver, a payload and an integer offset into a one-argument function whose kind
 * picks the work. Kind 0 places scrolled content, kind 1 keeps a text cursor in view while
 * placing, kind 2 commits text into an editing buffer, kind 3 prunes stale observations from a
 * tracked composition, and any other kind places tabs. The argument given to invoke is the
 * placement context, editing buffer or composition that the branch acts on. The offset is reused
 * per kind as a scroll limit, a scroller argument, a cursor delta or a token.
 */
package app.flow

import app.collections.ObjectIntTable
import app.context.LayoutContext
import app.editing.EditingBuffer
import app.editops.EditCommands
import app.layout.MeasuredItem
import app.layout.PlacementContext
import app.runtime.DerivedValue
import app.runtime.ObservationScope
import app.runtime.TrackedComposition
import app.text.TextRanges
import app.textfield.Refresher
import app.textfield.TextLayoutHolder
import app.textfield.VerticalScrollLayout
import app.ui.coroutine.Orientation
import app.util.MultiMaps
import com.torletor.app.common.components.component.tabs.TabRowLayout

public class DispatchAction : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. Only the first constructor fixes it, at 4, which falls through
     * to the tab-placement branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val payload: Any?

    @JvmField
    val offset: Int

    /**
     * Cast to a different type in each branch, so a kind built with the wrong receiver fails with
     * ClassCastException when invoked.
     */
    @JvmField
    val receiver: Any?

    constructor(placeable: MeasuredItem, offset: Int, context: LayoutContext) {
        kind = 4
        payload = placeable
        this.offset = offset
        receiver = context
    }

    /**
     * This constructor and the next differ only in the order of offset and payload, which keeps
     * their JVM signatures distinct. Both store the values unchanged.
     */
    constructor(receiver: Any?, offset: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.offset = offset
        this.payload = payload
    }

    constructor(receiver: Any?, payload: Any?, offset: Int, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.payload = payload
        this.offset = offset
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Places the content shifted by the clamped scroll value.
                val node = receiver as ScrollNode
                val placeable = payload as MeasuredItem
                val scope = p1 as PlacementContext
                var scroll = node.state.valueState.intValue
                if (scroll < 0) {
                    scroll = 0
                }
                // The scroll value is clamped to the range 0..offset and then negated. With offset
                // 100, a scroll of 150 gives a shift of -100, and a scroll of -5 gives 0.
                val shift = -(if (scroll <= offset) scroll else offset)
                val vertical = node.vertical
                val x = if (vertical) 0 else shift
                val y = if (vertical) shift else 0
                // The flag is set only for this single placeWithLayer call and is reset right
                // after it.
                scope.frameOfReferencePlacement = true
                scope.placeWithLayer(placeable, x, y)
                scope.frameOfReferencePlacement = false
                return Unit
            }
            1 -> {
                // Keeps the cursor visible and places the content at the scroll offset.
                val layout = receiver as VerticalScrollLayout
                val placeable = payload as MeasuredItem
                val scope = p1 as PlacementContext
                val cursorOffset = layout.cursorOffset
                val scrollerPosition = layout.scrollerPosition
                val transform = layout.transform
                // A null holder passes a null layout to cursorBounds.
                val layoutHolder = layout.layoutProvider.invoke() as TextLayoutHolder?
                val cursorRect = Refresher.cursorBounds(
                    scope,
                    cursorOffset,
                    transform,
                    layoutHolder?.layout,
                    false,
                    placeable.width,
                )
                // The scroller is updated before placing, so the offset read on the next line
                // already reflects the new cursor rectangle.
                scrollerPosition.update(Orientation.Vertical, cursorRect, offset, placeable.height)
                // The offset is negated and rounded, so a scroller offset of 12.6 places the
                // content at y = -13.
                scope.place(placeable, 0, Math.round(-scrollerPosition.offsetState.floatValue))
                return Unit
            }
            2 -> {
                // Replaces the composition (or selection) with the text and moves the cursor.
                val text = receiver as String
                val annotations = payload as List<*>
                val buffer = p1 as EditingBuffer
                val composition = buffer.composition
                if (composition != null) {
                    // The packed range keeps its start in the high 32 bits and its end in the low
                    // 32 bits, the same layout the selection uses below.
                    val packed = composition.packedValue
                    val start = (packed shr 32).toInt()
                    EditCommands.replace(buffer, start, (0xffffffffL and packed).toInt(), text)
                    // Empty text still replaces the range but adds no annotations, since the
                    // annotated span would be empty.
                    if (text.length > 0) {
                        buffer.addAnnotations(annotations, start, text.length + start)
                    }
                } else {
                    val selection = buffer.selection
                    val start = (selection shr 32).toInt()
                    EditCommands.replace(buffer, start, (0xffffffffL and selection).toInt(), text)
                    if (text.length > 0) {
                        buffer.addAnnotations(annotations, start, text.length + start)
                    }
                }
                val selection = buffer.selection
                val start = (selection shr 32).toInt()
                // A positive offset counts from the selection start minus one, and any other
                // offset counts from that start minus the text length. For start 10 and text
                // "abc", offset 1 gives 10 and offset 0 gives 7, and the result is then clamped
                // into the buffer's text.
                val cursor = (if (offset > 0) start + offset - 1 else start + offset - text.length)
                    .coerceIn(0, buffer.text.length)
                buffer.setSelection(TextRanges.of(cursor, cursor))
                return Unit
            }
            3 -> {
                // Drops observations whose token no longer matches the current one.
                val scope = receiver as ObservationScope
                val instances = payload as ObjectIntTable
                // Pruning happens only while the offset still equals the scope's current token and
                // the table is still the scope's tracked one. Otherwise the call does nothing and
                // returns Unit.
                if (scope.currentToken == offset && instances == scope.trackedInstances && p1 is TrackedComposition) {
                    val metadata = instances.metadata
                    // Metadata packs eight one-byte slots into each long, and lastIndex is the
                    // final group to visit. A metadata array shorter than two entries means there
                    // is nothing to scan.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // Groups that fail this mask test are skipped without looking at their
                            // slots.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Every group before the last gets eight slots and the last gets
                                // seven. With lastIndex 2, group 0 gives 8 - 0 and group 2 gives 8
                                // - 1.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // Only slots whose low byte is below 128 are visited. The word
                                    // is shifted right by eight after each slot to reach the next
                                    // one.
                                    if ((0xffL and word) < 128L) {
                                        val index = (group shl 3) + slot
                                        val instance = instances.keys[index]
                                        // An entry survives only if it was recorded with the
                                        // current token, and any other stored value marks it
                                        // stale.
                                        val remove = instances.values[index] != offset
                                        if (remove) {
                                            MultiMaps.removeValue(p1.observations, instance, scope)
                                            if (instance is DerivedValue) {
                                                // A derived value loses its derived-state entry only
                                                // once no scope observes it any more.
                                                if (!p1.observations.contains(instance)) {
                                                    MultiMaps.removeKey(p1.derivedStates, instance)
                                                }
                                                scope.trackedDependencies?.remove(instance)
                                            }
                                        }
                                        if (remove) {
                                            instances.removeValueAt(index)
                                        }
                                    }
                                    word = word shr 8
                                }
                                // A group with fewer than eight slots is the last one, so the scan
                                // ends here.
                                if (count != 8) {
                                    return Unit
                                }
                            }
                            if (group == lastIndex) {
                                return Unit
                            }
                            group++
                        }
                    }
                }
                return Unit
            }
            else -> return TabRowLayout.placeTabs(
                payload as MeasuredItem,
                offset,
                receiver as LayoutContext,
                p1 as PlacementContext,
            )
        }
    }
}
