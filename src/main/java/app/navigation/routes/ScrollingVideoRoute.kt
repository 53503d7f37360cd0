/*
 * Defines the scrolling video destination: a required sourceType path segment plus four optional
 * query arguments. ScrollingVideoInstance hands its values to routeFor, which percent-encodes each
 * one and appends only the non-null query parameters. The helper functions fix sourceType to
 * group_media, profile_media or cascade and choose which ids to pass.
 */
package app.navigation.routes

import android.net.Uri
import androidx.navigation.NamedNavArgument
import app.navhost.routes.NavRoute

object ScrollingVideoRoute : NavRoute {
    override val route: String =
        "videos/scrolling/{sourceType}?sourceId={sourceId}&startStatusId={startStatusId}&startAttachmentId={startAttachmentId}&seedNextStatusUrl={seedNextStatusUrl}"
    override val routeSuffix: String = "scrolling_video_screen"
    override val arguments: List<NamedNavArgument> = listOf(
        navTruthArg("sourceType"),
        navTruthArg("sourceId") { nullable = true },
        navTruthArg("startStatusId") { nullable = true },
        navTruthArg("startAttachmentId") { nullable = true },
        navTruthArg("seedNextStatusUrl") { nullable = true },
    )

    /**
     * The route string is built once, at construction, from these values through routeFor.
     */
    class ScrollingVideoInstance(
        sourceType: String,
        sourceId: String? = null,
        startStatusId: String? = null,
        startAttachmentId: String? = null,
        seedNextStatusUrl: String? = null,
    ) : NavRoute.RouteBase(
        ScrollingVideoRoute.routeFor(
            sourceType = sourceType,
            sourceId = sourceId,
            startStatusId = startStatusId,
            startAttachmentId = startAttachmentId,
            seedNextStatusUrl = seedNextStatusUrl,
        )
    )

    /** Videos from a group's media, starting at the given status. */
    fun groupMediaRoute(
        groupId: String,
        startStatusId: String,
        startAttachmentId: String?,
    ) = ScrollingVideoInstance(
        sourceType = "group_media",
        sourceId = groupId,
        startStatusId = startStatusId,
        startAttachmentId = startAttachmentId,
    )

    /** Videos from a profile's media, starting at the given status. */
    fun profileMediaRoute(
        accountId: String,
        startStatusId: String,
        startAttachmentId: String? = null,
    ) = ScrollingVideoInstance(
        sourceType = "profile_media",
        sourceId = accountId,
        startStatusId = startStatusId,
        startAttachmentId = startAttachmentId,
    )

    // Only the query parameters that are set are appended.
    private fun routeFor(
        sourceType: String,
        sourceId: String?,
        startStatusId: String?,
        startAttachmentId: String?,
        seedNextStatusUrl: String?,
    ): String {
        // sourceType fills a path segment, so it is encoded to keep a slash in it from creating an
        // extra segment.
        val base = "videos/scrolling/${Uri.encode(sourceType)}"
        // Parameters are added in a fixed order, and a null value leaves its name out entirely
        // rather than sending an empty value.
        val params = buildList {
            sourceId?.let { add("sourceId=${Uri.encode(it)}") }
            startStatusId?.let { add("startStatusId=${Uri.encode(it)}") }
            startAttachmentId?.let { add("startAttachmentId=${Uri.encode(it)}") }
            seedNextStatusUrl?.let { add("seedNextStatusUrl=${Uri.encode(it)}") }
        }
        // Example: group_media with sourceId 7 and startStatusId 42 gives
        // videos/scrolling/group_media?sourceId=7&startStatusId=42, and with no optional values
        // the result is just videos/scrolling/group_media.
        return if (params.isEmpty()) base else "$base?${params.joinToString("&")}"
    }

    /** Opens the cascade source with a specific status as the entry point. */
    fun cascadeRoute(
        startStatusId: String,
        seedNextStatusUrl: String?,
        startAttachmentId: String?,
    ) = ScrollingVideoInstance(
        sourceType = "cascade",
        startStatusId = startStatusId,
        seedNextStatusUrl = seedNextStatusUrl,
        startAttachmentId = startAttachmentId,
    )

}
