package app.extension

import collections.readonly.appendAll
import collections.readonly.compact
import collections.readonly.listOfNullable
import com.torletor.core.data.models.TruthStatus

/**
 * For a reblog, IDs come from the reblogged status rather than the wrapper. The order is author,
 * quote, then parent.
 */
fun TruthStatus.userNamesOf(): List<String> {
    val typed = reblog ?: this
    val item1 = typed.account.userId
    val item2 = typed.quote?.account?.userId
    val item3 = typed.parent?.account?.userId

    return listOfNullable(item1, item2, item3).compact()
}

/**
 * Keeps input order, with each status adding its own author, quote and parent IDs.
 */
fun List<TruthStatus>.userNamesOfAll(): List<String> {
    val list = ArrayList<String>()
    forEach { item -> list.appendAll(item.userNamesOf()) }

    return list.compact()
}

/**
 * Same reblog rule and order as userNamesOf, using group IDs.
 */
fun TruthStatus.groupNamesOf(): List<String> {
    val typed = reblog ?: this
    val item1 = typed.group?.groupId
    val item2 = typed.quote?.group?.groupId
    val item3 = typed.parent?.group?.groupId

    return listOfNullable(item1, item2, item3).compact()
}

fun List<TruthStatus>.groupNamesOfAll(): List<String> {
    val list = ArrayList<String>()
    forEach { item -> list.appendAll(item.groupNamesOf()) }

    return list.compact()
}
