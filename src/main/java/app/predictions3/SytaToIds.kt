package app.predictions3

/**
 * The stored timeline of a prediction group's conversations: one id per group, under which its
 * first page replaces what was stored and the next pages are added.
 */
object SytaToIds {
    fun convert(groupId: String): String = "sytato_timeline_$groupId"
}
