/*
 * Describes the status composer destination as one route template whose query parameters are all
 * optional. Several route classes each build a concrete "status/create" URI that carries only the
 * parameters their entry point needs, and any parameter left out resolves from the argument list.
 * Nested destinations add the composer's bottom sheets and group picker under fixed sub-paths.
 * Deep links let placeholder links, shared URLs and system send intents open the composer.
 */
package app.navigation.routes

import android.content.Intent
import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object GaltaNexDestinations : NavRoute {

    /**
     * Every argument except the two booleans is nullable. allowToSelectAnotherGroup defaults to
     * true and ignoreGroup to false, and a route that omits either key receives that default.
     */
    override val arguments = listOf(
        navTruthArg("body") { nullable = true },
        navTruthArg("replyToId") { nullable = true },
        navTruthArg("quoteId") { nullable = true },
        navTruthArg("mediaUriAsJsonArray") { nullable = true },
        navTruthArg("groupId") { nullable = true },
        navTruthArg("allowToSelectAnotherGroup") { defaultValue = true },
        navTruthArg("placeholderId") { nullable = true },
        navTruthArg("url") { nullable = true },
        navTruthArg("title") { nullable = true },
        navTruthArg("text") { nullable = true },
        navTruthArg("editPlaceholderId") { nullable = true },
        navTruthArg("sytaToId") { nullable = true },
        navTruthArg("ignoreGroup") { defaultValue = false },
        navTruthArg("predictionEventTitle") { nullable = true }
    )

    /**
     * Each placeholder here must match a name in the arguments list. Builders append only the keys
     * they know, so ComposePlaceholderRoute("p1") yields "status/create?placeholderId=p1" and
     * every other key resolves to null or its default.
     */
    override val route = "status/create?body={body}&url={url}&title={title}&text={text}&replyToId={replyToId}&quoteId={quoteId}&mediaUriAsJsonArray={mediaUriAsJsonArray}&groupId={groupId}&allowToSelectAnotherGroup={allowToSelectAnotherGroup}&placeholderId={placeholderId}&editPlaceholderId={editPlaceholderId}&sytaToId={sytaToId}&ignoreGroup={ignoreGroup}&predictionEventTitle={predictionEventTitle}"

    override val routeSuffix = "compose_truth_screen"

    /**
     * Declared open, so it can be subclassed. It appends all six keys in a fixed order and hands
     * nullable values straight to appendQueryParameter, unlike ComposeWithOptionsRoute, which
     * skips null values.
     */
    open class ComposeWithBodyRoute(
        body: String? = null,
        replyToId: String? = null,
        quoteId: String? = null,
        mediaUriAsJsonArray: String? = null,
        ignoreGroup: Boolean = false,
        predictionEventTitle: String? = null
    ) :
        RouteBase(path = Uri.parse("status/create").buildUpon().run {
            appendQueryParameter("body", body)
            appendQueryParameter("replyToId", replyToId)
            appendQueryParameter("quoteId", quoteId)
            appendQueryParameter("mediaUriAsJsonArray", mediaUriAsJsonArray)
            /**
             * The flag is written as "true" or "false" via toString, the text form of the boolean
             * argument.
             */
            appendQueryParameter("ignoreGroup", ignoreGroup.toString())
            appendQueryParameter("predictionEventTitle", predictionEventTitle)
            build()
        }
        )

    /**
     * Here the flag defaults to false, while a route that omits the key entirely gets the argument
     * default of true.
     */
    class ComposeWithOptionsRoute(
        groupId: String,
        allowtoSelectAnotherGroup: Boolean = false,
        predictionEventTitle: String? = null,
        replyToId: String? = null
    ) :
        RouteBase(path = Uri.parse("status/create").buildUpon().run {
            appendQueryParameter("groupId", groupId)
            appendQueryParameter("allowToSelectAnotherGroup", allowtoSelectAnotherGroup.toString())
            // Optional values are added only when non-null, so a missing title or reply id leaves
            // its key out of the URI.
            predictionEventTitle?.let { appendQueryParameter("predictionEventTitle", it) }
            replyToId?.let { appendQueryParameter("replyToId", it) }
            build()
        }
        )

    class ComposePlaceholderRoute(placeholderId: String) : RouteBase(
        path = Uri.parse("status/create").buildUpon().run {
            appendQueryParameter("placeholderId", placeholderId)
            build()
        })

    class ComposeEditPlaceholderRoute(editPlaceholderId: String) :
        RouteBase(path = Uri.parse("status/create").buildUpon().run {
            appendQueryParameter("editPlaceholderId", editPlaceholderId)
            build()
        }
        )

    /**
     * Same group keys as ComposeWithOptionsRoute, but the flag is required and there are no
     * optional extras.
     */
    class ComposeWithGroupRoute(groupId: String, allowToSelectAnotherGroup: Boolean) :
        RouteBase(path = Uri.parse("status/create").buildUpon().run {
            appendQueryParameter("groupId", groupId)
            appendQueryParameter("allowToSelectAnotherGroup", allowToSelectAnotherGroup.toString())
            build()
        }
        )

    /**
     * The nested destinations sit under "status/create/" with fixed paths and no placeholders, so
     * their route classes take no parameters.
     */
    object CaptureMediaSelectionDestination : NavRoute {
        override val route = "status/create/capture-media-selection"
        override val routeSuffix = "truth_composer_capture_media_selection_bottomsheet"

        class CaptureMediaSelectionRoute : RouteBase("status/create/capture-media-selection")
    }

    object ConfirmSaveDraftDestination : NavRoute {
        override val route = "status/create/confirm-save-draft"
        override val routeSuffix = "truth_composer_confirm_save_draft_bottomsheet"

        class ConfirmSaveDraftRoute : RouteBase("status/create/confirm-save-draft")
    }

    object PostToGroupDestination : NavRoute {
        override val arguments = emptyList<NamedNavArgument>()
        override val route = "status/create/post-to-group"
        override val routeSuffix = "truth_composer_post_to_group_screen"

        object PostToGroupRoute : RouteBase("status/create/post-to-group")
    }

    // deep links
    override val deepLinks = listOf(
        deepLinkPath("/placeholder/statuses/{placeholderId}"),

        deepLinkPath("/share?url={url}&title={title}&text={text}"),
        sendIntent("text/plain"),
        sendIntent("image/*"),
        sendIntent("image/*", Intent.ACTION_SEND_MULTIPLE),
        sendIntent("video/*")
    )

    // Deep link matching an intent with the given action and MIME type
    private fun sendIntent(mimeType: String, action: String = Intent.ACTION_SEND): NavDeepLink = navDeepLink {
        // The caller's action and MIME pattern become the match criteria. Images match both
        // ACTION_SEND and ACTION_SEND_MULTIPLE, while text and video match single sends only.
        this.action = action
        this.mimeType = mimeType
    }
}
