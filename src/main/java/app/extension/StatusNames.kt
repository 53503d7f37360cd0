package app.extension

import kotlin.collections.addAll as appendAll
import kotlin.collections.distinct as compact
import kotlin.collections.listOfNotNull as listOfNullable
import com.torletor.core.data.models.TruthStatus

/**
 * For a reblog, IDs come from the reblogged status rather than the wrapper. The order is author,
 * quote, then parent.
 */
fun TruthStatus.userNamesOf(): List<String> {
    val typed = reblog ?: this
    val item1 = typed.account.id
    val item2 = typed.quote?.account?.id
    val item3 = typed.inReplyTo?.account?.id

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
    val item1 = typed.group?.id
    val item2 = typed.quote?.group?.id
    val item3 = typed.inReplyTo?.group?.id

    return listOfNullable(item1, item2, item3).compact()
}

fun List<TruthStatus>.groupNamesOfAll(): List<String> {
    val list = ArrayList<String>()
    forEach { item -> list.appendAll(item.groupNamesOf()) }

    return list.compact()
}
