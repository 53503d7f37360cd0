/*
 * A suspend lambda that first checks whether the entry given by stateHolder's a.u0() equals its d
 * value. If it does, it marks the transition of every entry in entriesState as complete and then
 * removes from entrySet each key that differs from the id of d's entry. create copies all captured
 * fields into a fresh instance, and invoke runs that copy's body at once. The body contains no
 * suspension point and returns Unit on every path.
 */
package app.ui.navigation

import a4.C_2
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import v.H_2
import v0.Z0_2
import y.E0_2

class StaleEntryPruner(
    @JvmField val stateHolder: E0_2,
    @JvmField val navigator: C_2,
    @JvmField val targetEntry: NavBackStackEntry,
    @JvmField val entrySet: H_2,
    @JvmField val entriesState: Z0_2,
    @JvmField val owner: FeedViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * value is ignored. Only the completion changes between copies.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StaleEntryPruner(stateHolder, navigator, targetEntry, entrySet, entriesState, owner, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as StaleEntryPruner).invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val currentEntryOnScreen = stateHolder.a.u0()
        val shouldPrune = stateHolder.d

        // Nothing is marked or removed unless the shown entry is d's value and either
        // navigator.b.g() is null or d's value is targetEntry.
        if (currentEntryOnScreen == shouldPrune.value &&
            (navigator.b.g() == null || shouldPrune.value == targetEntry)
        ) {
            val iterator = (entriesState.value as List<NavBackStackEntry>).iterator()
            while (iterator.hasNext()) {
                owner.navigatorState().markTransitionComplete(iterator.next())
            }
            // Drops every key other than the target entry's id, walking the map's slot groups directly
            val groupSet = entrySet
            val keysArray = groupSet.a
            // Each Long in a holds eight one-byte slot markers. Groups 0 through size - 2 are
            // scanned, so an array of size 1 scans none.
            val lastGroupIndex = keysArray.size - 2
            if (lastGroupIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var group = keysArray[groupIndex]
                    // -9187201950435737472L is 0x8080808080808080. The test holds when every byte
                    // has its top bit set and its lowest bit clear, and such a group is skipped.
                    if (((group.inv() shl 7) and group and -9187201950435737472L) == -9187201950435737472L) {
                        // all empty
                    } else {
                        // The expression is 8 for every group before lastGroupIndex and 7 for that
                        // group itself. For example, with groupIndex 3 and lastGroupIndex 3, the
                        // inverse of 0 shifted right by 31 is 1, giving 7.
                        val max = 8 - ((groupIndex - lastGroupIndex).inv() ushr 31)
                        for (slotIndex in 0 until max) {
                            // Only a marker below 128, with its top bit clear, is treated as a
                            // slot holding a key.
                            if ((group and 255L) < 128L) {
                                // Slot 2 of group 1 gives linearIndex 10, so b[10] is its key.
                                val linearIndex = (groupIndex shl 3) + slotIndex
                                val key = groupSet.b[linearIndex]
                                val accessCounter = groupSet.c[linearIndex]
                                if ((key as String) != (shouldPrune.value as NavBackStackEntry).id) {
                                    // Decrements e, then writes 254 into this slot's marker byte.
                                    // For linearIndex 10, wordIndex is 1 and bitOffset is 16, so
                                    // bits 16 to 23 of a[1] are cleared and set to 254.
                                    groupSet.e = groupSet.e - 1
                                    val arr = groupSet.a
                                    val mask = groupSet.d
                                    val wordIndex = linearIndex shr 3
                                    val bitOffset = (linearIndex and 7) shl 3
                                    val encoded = (255L shl bitOffset).inv() and arr[wordIndex] or (254L shl bitOffset)
                                    arr[wordIndex] = encoded
                                    // Stores the same word again at an index derived from d. With
                                    // d = 15 and linearIndex 10, this index is (7 + 3) shr 3 = 1,
                                    // which is the same word.
                                    arr[((mask and 7) + (linearIndex - 7 and mask)) shr 3] = encoded
                                    groupSet.b[linearIndex] = null
                                }
                            }
                            group = group shr 8
                        }
                        // Only the group at lastGroupIndex has max 7, so the loop stops after it.
                        if (max != 8) break
                    }
                    if (groupIndex == lastGroupIndex) break
                    groupIndex++
                }
            }
        }
        return Unit
    }
}
