/*
 * Declares a navigation destination with an optional schedule-time query argument and builds route
 * URIs for it, printing the time in ISO form.
 */
package app.navigation.routes

import android.net.Uri
import androidx.navigation.NamedNavArgument
import app.navhost.routes.NavRoute
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

object ScheduleTruthDestination : NavRoute {
    /**
     * The placeholder name must match the declared argument and the appended query key, or the
     * value won't reach the destination.
     */
    override val route: String = "status/schedule_truth?scheduledAt={scheduledAt}"

    override val routeSuffix: String = "schedule_truth_screen"

    // Optional argument: omitted from the URI when no schedule time is given
    override val arguments: List<NamedNavArgument> = listOf(
        navTruthArg("scheduledAt") {
            nullable = true
            defaultValue = null
        },
    )

    class ScheduleTruthRoute(scheduledAt: DateTime?) : NavRoute.RouteBase(
        path = scheduledAtUri(scheduledAt)
    )

    private fun scheduledAtUri(scheduledAt: DateTime?): Uri {
        return Uri.parse("status/schedule_truth").buildUpon()
            .apply {
                // A null time yields plain status/schedule_truth, so the null default applies.
                scheduledAt?.let { ts ->
                    appendQueryParameter("scheduledAt", ISODateTimeFormat.dateTime().print(ts))
                }
            }
            .build()
    }
}
