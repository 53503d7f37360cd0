package app.time

import java.time.Instant

/**
 * A point in time in milliseconds since the epoch; `Timestamp()` is now. The new-device screens
 * keep the moment a rate limit lifts (the `x-ratelimit-reset` header) as one.
 */
data class Timestamp(val millis: Long = System.currentTimeMillis()) {

    fun plusSeconds(seconds: Long): Timestamp = Timestamp(millis + seconds * 1000L)

    /** [seconds] later. */
    fun plus(seconds: Int): Timestamp = plusSeconds(seconds.toLong())

    companion object {
        /** An `x-ratelimit-reset` value: epoch seconds or an ISO-8601 instant. */
        fun parse(value: String): Timestamp =
            value.trim().toLongOrNull()?.let { Timestamp(it * 1000L) } ?: Timestamp(Instant.parse(value.trim()).toEpochMilli())
    }
}
