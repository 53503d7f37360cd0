package app.actionbar

/**
 * Collects the rows added through [addItem]. Each row stores its two slot values in
 * [slotPairs] and the indices of those two values in [groups].
 */
class ContentBuilder(content: ContentBuilder.() -> Unit) {
    /** Slot values in insertion order, two per row. */
    val slotPairs: ArrayList<Any?> = ArrayList()

    /** Per row, the indices in [slotPairs] of its first and second value. */
    val groups: ArrayList<Pair<Int, Int>> = ArrayList()

    val extras: ArrayList<Any?> = ArrayList()

    init {
        // The block runs during construction, so the lists are filled before the constructor
        // returns.
        content()
    }

    fun addItem(content: ReactionPairHolder.() -> Unit) {
        val holder = ReactionPairHolder()
        holder.second = EventUpdate.DEFAULT
        holder.content()
        // Rows without a first value are skipped.
        val pair = holder.first
        if (pair != null) {
            slotPairs.add(pair)
            slotPairs.add(holder.second)
            // The two values just appended sit at lastIndex - 1 and lastIndex, so the first row
            // records (0, 1) and the second (2, 3).
            groups.add(Pair(slotPairs.lastIndex - 1, slotPairs.lastIndex))
        }
    }
}
