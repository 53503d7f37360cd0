package app.livetv

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import app.navhost.routes.NavRoute
import app.navhost.routes.addComposableWithTransitions
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import locals.LocalNavHandler

/**
 * A live TV channel's link (the feed's live chips open `/tv/channels/{channel_id}`): the channel
 * plays in the fullscreen player, and the link's destination leaves the back stack again.
 */
object LiveChannelRoute : NavRoute {
    override val route = "tv/channels/{channel_id}"
    override val routeSuffix: String = "tv_channel"
    override val arguments = listOf(navTruthArg("channel_id") { type = NavType.IntType })
    override val deepLinks = listOf(deepLinkPath("/tv/channels/{channel_id}"))
}

fun NavGraphBuilder.liveChannelDestination() {
    addComposableWithTransitions(LiveChannelRoute) { entry ->
        val context = LocalContext.current
        val navHandler = LocalNavHandler.current
        val channelId = entry.arguments?.getInt("channel_id")
        LaunchedEffect(channelId) {
            channelId?.let { FullscreenVideoActivity.startLiveChannel(context, it) }
            navHandler.navigateBack()
        }
    }
}
