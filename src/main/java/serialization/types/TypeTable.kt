/*
 * Holds an indexed list of EnterTransition type messages and presents it as a timeline with one
 * event at offset zero, so the whole list is visible from offset 0 onward. The message-based
 * constructor can rebuild a tail of the list as nullable before storing it, and getType casts
 * entries back to EnterTransition.
 */
package serialization.types

import app.util.Checks
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import media.TimedList
import metadata.EnterTransition
import metadata.TypeTableMessage

/**
 * An indexed list of types, exposed as a timeline with a single event at time zero.
 */
public class TypeTable : TimedList {
    public val types: List<Any?>

    public constructor(types: List<Any?>) {
        this.types = types
    }

    /**
     * Types at or after the table's first nullable index are rebuilt as nullable.
     */
    public constructor(typeTable: TypeTableMessage) {
        var originalTypes: List<Any?> = typeTable.typeList
        // Bit 0 of bitField marks firstNullable as present; without it the list is kept as given.
        // With firstNullable 2 and four types, indices 2 and 3 are rebuilt with nullable true and
        // bit 1 set.
        if (typeTable.bitField and 1 == 1) {
            val firstNullable = typeTable.firstNullable
            val allTypesWithMaybeSubstituted = ArrayList<Any?>(originalTypes.size)
            var i = 0
            for (item in originalTypes) {
                var type = item as EnterTransition
                if (i >= firstNullable) {
                    type = EnterTransition.newBuilder(type).apply { bitField = bitField or 2; nullable = true }.buildPartial()
                    // buildPartial skips the required-field check, so the check is repeated here
                    // and fails with UninitializedMessageException.
                    if (!type.isInitialized) throw UninitializedMessageException()
                }
                allTypesWithMaybeSubstituted.add(type)
                i++
            }
            originalTypes = allTypesWithMaybeSubstituted
        }
        types = originalTypes
    }

    public constructor(types: ArrayList<Any?>) {
        // An ArrayList argument selects this overload over the List one and is stored behind a
        // read-only view.
        this.types = Collections.unmodifiableList(types)
    }

    public override fun typesAt(
        offset: Long): List<Any?> {
        return if (offset >= 0) types else Collections.emptyList()
    }

    public override fun compareOffset(
        offset: Long): Int {
        return if (offset < 0) 0 else -1
    }

    public override fun size(): Int {
        return 1
    }

    public override fun getStart(
        index: Int): Long {
        Checks.checkArgument(index == 0)
        return 0
    }

    public fun getType(
        i: Int
    ): EnterTransition {
        return types[i] as EnterTransition
    }
}
