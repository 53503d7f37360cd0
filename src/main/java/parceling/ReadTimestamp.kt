package parceling

import android.os.Parcel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import org.joda.time.DateTime

/**
 * Reads a nullable timestamp as the models write it: a presence int, then the epoch millis. A
 * failure is logged to Crashlytics and gives null, so one bad date does not lose the whole object.
 */
fun Parcel.readTimestamp(): DateTime? = try {
    if (readInt() != 0) DateTime(readLong()) else null
} catch (e: Exception) {
    Firebase.crashlytics.log("DateTimeParceler Failed For: $this")
    Firebase.crashlytics.recordException(e)
    null
}
