package time.duration

import android.support.v4.media.session.a_2
import ranges.Ranges
import text.StringUtils
import timing.durationOfMillisNormalized

/**
 * Represents the amount of time between two points in time.
 *
 * The value is held in a single [Long]: the upper bits store the magnitude and the lowest bit
 * tells the unit, `0` for nanoseconds and `1` for milliseconds.
 *
 * `Duration` value can be negative.
 */
@JvmInline
public value class Duration(val rawValue: Long) : Comparable<Duration> {
    /**
     * Returns the sum of this and [other] duration.
     *
     * @exception IllegalArgumentException if the operation produces undefined duration value for infinite operands.
     */
    public operator fun plus(other: Duration): Duration {
        if (isInfinite()) {
            // The xor of the raw values is negative exactly when their signs differ.
            if (other.isInfinite() && (other.rawValue xor rawValue) < 0L) {
                throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
            }
            // An infinite value absorbs any finite operand and any infinite operand of the same
            // sign.
            return this
        }
        if (other.isInfinite()) return other
        val unitBit = rawValue.toInt() and 1
        if (unitBit == (other.rawValue.toInt() and 1)) {
            val sum = (rawValue shr 1) + (other.rawValue shr 1)
            if (unitBit == 0) {
                // Both in nanoseconds: keep nanoseconds while the sum fits, else fall back to milliseconds
                if (-4611686018426999999L <= sum && sum < 4611686018427000000L) {
                    return Duration(sum shl 1)
                }
                // Division truncates toward zero, so the sub-millisecond remainder is lost once
                // the sum leaves the nanosecond range.
                return Duration(durationOfMillisNormalized(sum / 1_000_000))
            }
            // Both in milliseconds: switch to nanoseconds when the sum is small enough
            if (-4611686018426L <= sum && sum < 4611686018427L) {
                // These bounds keep the product inside the nanosecond range above: 4611686018426
                // ms becomes 4611686018426000000 ns.
                return Duration((sum * 1_000_000) shl 1)
            }
            // Clamping to the same magnitudes used for INFINITE and NEG_INFINITE makes overflow
            // saturate to those values.
            return Duration(durationOfMillisNormalized(Ranges.coerceIn(sum, -4611686018427387903L, 4611686018427387903L)))
        }
        if (unitBit == 1) {
            // With mixed units, the millisecond operand is always passed first.
            return Duration(addMillisAndNanos(rawValue shr 1, other.rawValue shr 1))
        }
        return Duration(addMillisAndNanos(other.rawValue shr 1, rawValue shr 1))
    }

    /**
     * Returns true if this duration is infinite, either positive or negative.
     */
    public fun isInfinite(): Boolean = rawValue == INFINITE || rawValue == NEG_INFINITE

    /**
     * Compares this duration with the specified [other] duration for order.
     * Returns zero if this duration is equal to the [other] duration,
     * a negative number if it is less than the [other] duration,
     * or a positive number if it is greater than the [other] duration.
     */
    public override operator fun compareTo(other: Duration): Int {
        val otherRaw = other.rawValue
        val bits = rawValue xor otherRaw
        // A non-negative xor means equal signs, and a set low bit means the units differ. The
        // millisecond value then counts as larger in magnitude, so the order flips for negatives.
        if (bits >= 0L && (bits.toInt() and 1) != 0) {
            // Same sign, different units
            val diff = (rawValue.toInt() and 1) - (otherRaw.toInt() and 1)
            return if (rawValue < 0L) -diff else diff
        }
        return rawValue.compareTo(otherRaw)
    }

    /**
     * Returns the magnitude of this duration expressed as a [Long] number of the specified [unit].
     *
     * Infinite durations give [Long.MAX_VALUE] or [Long.MIN_VALUE].
     */
    public fun toLong(unit: DurationUnit): Long {
        // Infinities are handled before conversion so they map to the Long extremes.
        if (rawValue == INFINITE) return Long.MAX_VALUE
        if (rawValue == NEG_INFINITE) return Long.MIN_VALUE
        return a_2.s(
            rawValue shr 1,
            if ((rawValue.toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS,
            unit,
        )
    }

    public override fun toString(): String {
        if (rawValue == INFINITE) return "Infinity"
        if (rawValue == NEG_INFINITE) return "-Infinity"
        if (rawValue == 0L) return "0s"
        val isNegative = rawValue < 0
        return buildString {
            if (isNegative) append('-')
            // Negate the magnitude and keep the unit bit
            val absValue = if (rawValue < 0L) {
                // For example, raw -5 holds -3 ms. The unit bit 1 plus 3 shl 1 gives raw 7, which
                // is 3 ms.
                Duration((rawValue.toInt() and 1) + (-(rawValue shr 1) shl 1))
            } else {
                this@Duration
            }

            val days = absValue.toLong(DurationUnit.DAYS)
            val hours =
                    if (absValue.isInfinite()) 0 else (absValue.toLong(DurationUnit.HOURS) % 24).toInt()
            val minutes =
                    if (absValue.isInfinite()) 0 else (absValue.toLong(DurationUnit.MINUTES) % 60).toInt()
            val seconds =
                    if (absValue.isInfinite()) 0 else (absValue.toLong(DurationUnit.SECONDS) % 60).toInt()
            val nanoseconds = when {
                absValue.isInfinite() -> 0
                // In milliseconds, the last three digits give the sub-second part; 1234 ms yields
                // 234000000 ns.
                absValue.rawValue and 1 == 1L -> ((absValue.rawValue shr 1) % 1_000).toInt() * 1_000_000
                else -> ((absValue.rawValue shr 1) % 1_000_000_000).toInt()
            }

            val hasDays = days != 0L
            val hasHours = hours != 0
            val hasMinutes = minutes != 0
            val hasSeconds = seconds != 0 || nanoseconds != 0
            var components = 0

            if (hasDays) {
                append(days)
                append('d')
                components++
            }
            // Once days are shown, zero hours and minutes are kept as fillers before a later
            // non-zero part. One day and five seconds prints "1d 0h 0m 5s".
            if (hasHours || hasDays && (hasMinutes || hasSeconds)) {
                // Every component but the first is preceded by a space.
                if (components++ > 0) append(' ')
                append(hours)
                append('h')
            }
            if (hasMinutes || hasSeconds && (hasHours || hasDays)) {
                if (components++ > 0) append(' ')
                append(minutes)
                append('m')
            }
            if (hasSeconds) {
                if (components++ > 0) append(' ')
                // Only a sub-second part: use the largest unit that keeps a whole number in front
                if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                    when {
                        // For example, 1500000 ns prints "1.5ms".
                        nanoseconds >= 1_000_000 -> appendFraction(nanoseconds / 1_000_000, nanoseconds % 1_000_000, 6, "ms", false)
                        nanoseconds >= 1_000 -> appendFraction(nanoseconds / 1_000, nanoseconds % 1_000, 3, "us", false)
                        else -> append(nanoseconds).append("ns")
                    }
                } else {
                    appendFraction(seconds, nanoseconds, 9, "s", false)
                }
            }
            // wrap negative number in parentheses
            // if there are two or more components present
            if (isNegative && components > 1) {
                // Index 1 is just after the leading minus sign, giving e.g. "-(1h 30m)".
                insert(1, '(').append(')')
            }
        }
    }

    public companion object {
        internal const val ZERO_INT = 0
        /**
         * Raw value of the positive infinite duration.
         */
        internal val INFINITE = durationOfMillisNormalized(4611686018427387903L)
        /**
         * Raw value of the negative infinite duration.
         */
        internal val NEG_INFINITE = durationOfMillisNormalized(-4611686018427387903L)

        /**
         * Adds a millisecond value and a nanosecond value, giving the raw value of the result.
         */
        public fun addMillisAndNanos(millis: Long, nanos: Long): Long {
            val nanosAsMillis = nanos / 1_000_000
            val totalMillis = millis + nanosAsMillis
            // Small enough to be stored in nanoseconds
            if (-4611686018426L <= totalMillis && totalMillis < 4611686018427L) {
                // The remainder keeps the sign of nanos. For example, 5 ms and 2500000 ns give
                // 7500000 ns, stored shifted left by one.
                return (totalMillis * 1_000_000 + (nanos - nanosAsMillis * 1_000_000)) shl 1
            }
            // Outside the nanosecond range, the sub-millisecond remainder is dropped and the total
            // is clamped.
            return durationOfMillisNormalized(Ranges.coerceIn(totalMillis, -4611686018427387903L, 4611686018427387903L))
        }

        /**
         * Appends [whole], then the non-zero part of [fraction] padded to [fractionWidth] digits, then [unit].
         */
        public fun StringBuilder.appendFraction(
            whole: Int,
            fraction: Int,
            fractionWidth: Int,
            unit: String,
            isoZeroes: Boolean,
        ) {
            append(whole)
            if (fraction != 0) {
                append('.')
                val digits = StringUtils.padWithZeros(fractionWidth, fraction.toString())
                var lastNonZero = -1
                for (index in digits.length - 1 downTo 0) {
                    if (digits[index] != '0') {
                        lastNonZero = index
                        break
                    }
                }
                val significant = lastNonZero + 1
                // Without isoZeroes, one or two significant digits are printed as they are. For
                // example, fraction 500000 of width 6 gives "5".
                if (!isoZeroes && significant < 3) {
                    append(digits, 0, significant)
                } else {
                    // Round the digit count up to a multiple of three
                    append(digits, 0, (lastNonZero + 3) / 3 * 3)
                }
            }
            append(unit)
        }
    }
}
