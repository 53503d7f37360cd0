/*
 * Four text-editing callbacks share two integers and pick a body by kind. Kind 0 hands both values
 * to a P0.O_2 object. Kinds 1 and 2 work on a buffer whose text is c and whose Long e packs a
 * start index in its upper 32 bits and an end index in its lower 32 bits. They pass a span after
 * the end, then a span before the start, to m_2.u, counted in code points for kind 1 and in chars
 * for kind 2. The last kind uses the integers as positions for buffer.f.
 */
package app.compose.lambdas

import b0.m_2

class CursorEditLambda(
    val lengthBeforeCursor: Int,
    val lengthAfterCursor: Int,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? = when (kind) {
        0 -> {
            val o = v as P0.O_2

            o.w(lengthBeforeCursor)
            o.y(lengthAfterCursor)
            Unit
        }

        1 -> {
            val buffer = v as a0.e_2
            // Negative lengths are reported through H.b_2.a, and a negative count makes the loop
            // below run zero times.
            if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
                H.b_2.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, " +
                        "were $lengthBeforeCursor and $lengthAfterCursor respectively.")
            }

            // Surrogate pairs count as a single step on both sides of the cursor
            var codePointsAdded = 0
            // Walks back from the start one code point per step and stops at the text start, so
            // asking for more than exists yields the start index. Example: with "a" plus an emoji
            // before a start of 3 and a length of 1, c[1] and c[2] form a surrogate pair and the
            // count becomes 2.
            for (count in 0 until lengthBeforeCursor) {
                val newIndex = codePointsAdded + 1
                if ((buffer.e shr 32).toInt() <= newIndex) {
                    codePointsAdded = (buffer.e shr 32).toInt()
                    break
                }

                val lastChar = buffer.c[(buffer.e shr 32).toInt() - newIndex - 1]
                val nextChar = buffer.c[(buffer.e shr 32).toInt() - newIndex]

                codePointsAdded = if (lastChar.isHighSurrogate() && nextChar.isLowSurrogate()) {
                    newIndex + 1
                } else {
                    newIndex
                }
            }

            var codePointsDeleted = 0
            for (count in 0 until lengthAfterCursor) {
                val newIndex = codePointsDeleted + 1
                // Reaching the text end caps the count at the chars left after the end index.
                if (buffer.e.toInt() + newIndex >= buffer.c.length) {
                    codePointsDeleted = buffer.c.length - buffer.e.toInt()
                    break
                }

                val firstChar = buffer.c[buffer.e.toInt() + newIndex - 1]
                val secondChar = buffer.c[buffer.e.toInt() + newIndex]

                codePointsDeleted = if (firstChar.isHighSurrogate() && secondChar.isLowSurrogate()) {
                    newIndex + 1
                } else {
                    newIndex
                }
            }

            // The span after the end goes first; the span before the start is then computed from
            // buffer.e read again.
            m_2.u(buffer, buffer.e.toInt(),
                buffer.e.toInt() + codePointsDeleted)
            m_2.u(buffer,
                (buffer.e shr 32).toInt() - codePointsAdded,
                (buffer.e shr 32).toInt())
            Unit
        }

        2 -> {
            val buffer = v as a0.e_2
            if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
                H.b_2.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, " +
                        "were $lengthBeforeCursor and $lengthAfterCursor respectively.")
            }

            // Additions that overflow clamp to the text bounds
            val end = buffer.e.toInt()
            val newEnd = end + lengthAfterCursor
            // A sum of two non-negative ints that comes out negative means overflow, so the text
            // length is used instead, as with end 10 plus Int.MAX_VALUE.
            val safeEnd = if (((end xor newEnd) and (lengthAfterCursor xor newEnd)) < 0) buffer.c.length else newEnd
            m_2.u(buffer, buffer.e.toInt(), minOf(safeEnd, buffer.c.length))

            val start = (buffer.e shr 32).toInt()
            val newStart = start - lengthBeforeCursor
            // The subtraction overflows only when the operands' signs differ and the result's sign
            // differs from start; that case falls back to 0.
            val safeStart = if (((lengthBeforeCursor xor start) and (start xor newStart)) < 0) 0 else newStart
            m_2.u(buffer, maxOf(0, safeStart),
                (buffer.e shr 32).toInt())
            Unit
        }

        else -> {
            val buffer = v as a0.e_2
            val text = buffer.c

            if (buffer.f != null) {
                buffer.g(null)
            }

            // Here the two fields serve as absolute positions, not lengths, and go to Q2.d_2.z
            // with 0 and the text length.
            val newComposeStart: Int = Q2.d_2.z(lengthBeforeCursor, 0, text.length)
            val newComposeEnd: Int = Q2.d_2.z(lengthAfterCursor, 0, text.length)

            // Equal positions set no new region; reversed ones are swapped, so 8 and 3 become
            // f(null, 3, 8).
            if (newComposeStart != newComposeEnd) {
                if (newComposeStart < newComposeEnd) {
                    buffer.f(null, newComposeStart, newComposeEnd)
                } else {
                    buffer.f(null, newComposeEnd, newComposeStart)
                }
            }
            Unit
        }
    }
}
