package app.navigation.routes

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase
import com.torletor.core.ui.timeline.presentation.TimelineType

internal object StatusOverflowRoute : NavRoute {
    private const val ROUTE_PATTERN =
        "status/overflow_bottom_sheet/{statusId}?source={source_analytics_screen_name}&saveImageUri={saveImageUri}" +
                "&timelineType={timelineType}&isRetruthedPrediction={isRetruthedPrediction}"
    private const val ROUTE_NAME = "status_overflow_bottom_sheet"

    override val route: String = ROUTE_PATTERN
    override val routeSuffix: String = ROUTE_NAME

    override val arguments: List<NamedNavArgument> = listOf(
        navTruthArg("statusId"),
        navTruthArg("source_analytics_screen_name"),
        navTruthArg("saveImageUri") {
            // Nullable because the query is omitted when no image URI is given.
            nullable = true
        },
        navTruthArg("timelineType") {
            // Nullable because the query is omitted when no timeline type is given (an enum
            // argument cannot be nullable, so it is read as the constant's name).
            nullable = true
        },
        navTruthArg("isRetruthedPrediction") {
            type = NavType.BoolType
            defaultValue = false
        }
    )

    // Optional parameters are only appended to the query when they are set.
    class StatusOverflowInstance(
        statusId: String,
        sourceAnalyticsScreenName: String,
        saveImageUri: String? = null,
        timelineType: TimelineType? = null,
        isRetruthedPrediction: Boolean = false
    ) : RouteBase(
        buildString {
            // statusId and source are always present. Each value is Uri-encoded so a '/', '&' or
            // '?' inside it cannot split the route. The key "source" fills the
            // source_analytics_screen_name placeholder.
            append("status/overflow_bottom_sheet/${Uri.encode(statusId)}?source=${Uri.encode(sourceAnalyticsScreenName)}")
            saveImageUri?.let {
                append("&saveImageUri=${Uri.encode(it)}")
            }
            timelineType?.let {
                // Sent as the enum constant's name, which the sheet's view model parses back, so
                // renaming a TimelineType constant changes this route.
                append("&timelineType=${it.name}")
            }
            // False is left out because the argument's defaultValue supplies it.
            if (isRetruthedPrediction) {
                append("&isRetruthedPrediction=true")
            }
        }
    )
}
