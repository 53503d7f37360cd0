/*
 * Packs four two-argument behaviours into one function object, chosen by the kind fixed at
 * construction. Kinds 0 and 1 cast the first argument to the composer, pass items to ItemColumn or
 * ItemRows and return Unit. Kind 2 treats items as delimiter strings and searches the first
 * argument, starting at the index given in the second. Every other kind returns what
 * recentSearchRows gives for items. Both constructors fill the same two fields, and the
 * three-argument one ignores its middle value.
 */
package app.predictions2

import com.torletor.app.features.groups.main.tabs.recentSearchRows

class MultiLambda : (Any?, Any?) -> Any? {
    /**
     * Selects the branch of invoke once and for all; any value other than 0, 1 or 2 falls to the
     * recentSearchRows branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val items: List<*>

    constructor(items: List<*>, kind: Int) {
        this.kind = kind
        this.items = items
    }

    constructor(items: List<*>, unused: Int, kind: Int) {
        this.kind = kind
        this.items = items
    }

    override operator fun invoke(
        first: Any?,
        second: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = first as v0.m_2
                // The flags come from v0.b_2.I(1) rather than from the second argument, so kinds 0
                // and 1 ignore that argument.
                val flags = v0.b_2.I(1)
                ItemColumn(items, I0.q_2.a, composer, flags)
                return Unit
            }

            1 -> {
                val composer = first as v0.m_2
                val flags = v0.b_2.I(1)
                ItemRows(items, composer, flags)
                return Unit
            }

            2 -> {
                // Finds the next delimiter at or after the index: (position, delimiter length), or null.
                val text = first as CharSequence
                var index = second as Int
                val delimiters = items
                var result: Pair<Int, Int>? = null
                val match: Pair<Int, String>?
                if (delimiters.size == 1) {
                    val delimiter = delimiters.single() as String
                    val found = text.indexOf(delimiter, index)
                    match = if (found >= 0) Pair(found, delimiter) else null
                } else {
                    // A negative start is clamped to 0. The range runs with step 1 up to
                    // text.length inclusive, so a start past the end fails the range check, skips
                    // the scan and yields null.
                    index = if (index < 0) 0 else index
                    val indices = index..text.length
                    val step = indices.step
                    val last = indices.last
                    var hit: Pair<Int, String>? = null
                    if (text is String) {
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                // At each position the first delimiter in list order that matches
                                // wins, not the longest one. With [",", ",,"] and text "a,,b" from
                                // 0, position 0 fails, position 1 matches "," and the result is
                                // (1, 1).
                                val delimiter = delimiters.firstOrNull {
                                    (it as String).regionMatches(0, text, index, it.length, false)
                                } as String?
                                if (delimiter != null) {
                                    hit = Pair(index, delimiter)
                                    break
                                }
                                if (index == last) {
                                    break
                                }
                                index += step
                            }
                        }
                    } else if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            val delimiter = delimiters.firstOrNull {
                                (it as String).regionMatches(0, text, index, it.length, false)
                            } as String?
                            if (delimiter != null) {
                                hit = Pair(index, delimiter)
                                break
                            }
                            if (index == last) {
                                break
                            }
                            index += step
                        }
                    }
                    match = hit
                }
                if (match != null) {
                    // Only the delimiter's length is kept, so for "a,b;c" with [";"] from 0,
                    // indexOf gives 3 and the result is (3, 1).
                    result = Pair(match.first, match.second.length)
                }
                return result
            }

            else -> {
                val composer = first as v0.m_2
                val changed = second as Int
                return recentSearchRows(items, composer, changed)
            }
        }
    }
}
