/*
 * Collects the distinct account ids, and separately the group ids, that a status refers to. It
 * reads through a reblog to the reblogged status and also includes that status's quoted and
 * replied-to statuses. The list versions concatenate the per-status results and deduplicate again,
 * keeping first-seen order.
 */
package app.extension

import com.torletor.core.data.models.TruthStatus

fun TruthStatus.userNamesOf(): List<String> {
    val typed = reblog ?: this
    val item1 = typed.account.id
    val item2 = typed.quote?.account?.id
    val item3 = typed.inReplyTo?.account?.id

    return listOfNotNull(item1, item2, item3).distinct()
}

fun List<TruthStatus>.userNamesOfAll(): List<String> {
    val list = ArrayList<String>()
    forEach { item -> list.addAll(item.userNamesOf()) }

    return list.distinct()
}

fun TruthStatus.groupNamesOf(): List<String> {
    val typed = reblog ?: this
    val item1 = typed.group?.id
    val item2 = typed.quote?.group?.id
    val item3 = typed.inReplyTo?.group?.id

    return listOfNotNull(item1, item2, item3).distinct()
}

fun List<TruthStatus>.groupNamesOfAll(): List<String> {
    val list = ArrayList<String>()
    forEach { item -> list.addAll(item.groupNamesOf()) }

    return list.distinct()
}
