package time

import android.text.format.DateFormat
import org.joda.time.DateTime
import java.util.Locale

/** The clock time of this instant in the device's locale ("9:30 PM"), written from its caller (the channel guide row). */
fun DateTime.fromMillisToTimeString(): String =
    toString(DateFormat.getBestDateTimePattern(Locale.getDefault(), "jmm"), Locale.getDefault())
