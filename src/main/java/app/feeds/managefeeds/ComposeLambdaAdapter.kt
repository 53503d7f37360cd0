/*
 * Bundles many unrelated two-argument lambdas behind one class: each ComposeLambdaAdapter instance
 * fixes its body through the integer id given at construction, and invoke casts the two untyped
 * arguments to whatever that body needs. Most ids treat the pair as a Composer and an Int of
 * change flags and forward them to a composable function declared elsewhere. Ids 4, 25 and 26
 * instead run one of the three private lambda values here through runComposable. Other ids take
 * two Booleans, an Int with a TruthGroup, a NavHostController or a FollowersFilter. A caller must
 * pass exactly the types its id expects, or the cast throws.
 */
package app.feeds.managefeeds

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.torletor.core.data.models.groups.TruthGroup
import designsystem.PaletteColors
import discover.DiscoverSearchComposables
import followers.FollowersFilter
import app.groups.hashtag.GroupHashTagComposableSingletons
import app.groups.components.EditGroupDetailsComposables
import app.groups.components.GroupCarouselLayoutKt
import app.groups.components.GroupCarouselPreviews
import groups.GroupCarouselTilePreviews
import app.groups.components.GroupTilePreviews
import newchat.NewChatComposables
import app.logging.tags.OnboardBottomSheetPreviews
import theme.themedColor

/**
 * Body for id 4; it emits nothing.
 */
private val emptyActionBarContent: @Composable () -> Unit = {}

/**
 * Body for id 25: an icon loaded from a drawable resource, tinted neutralDark in one theme and
 * neutralLightest in the other, with no content description.
 */
private val topAppBarPainterIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(2131231077),
        contentDescription = null,
        tint = themedColor(PaletteColors.neutralDark, PaletteColors.neutralLightest)
    )
}

/**
 * Body for id 26: the same tint as the painter icon, but drawn from an image vector.
 */
private val topAppBarVectorIcon: @Composable () -> Unit = {
    Icon(
        imageVector = k0.f_2.h(),
        contentDescription = null,
        tint = themedColor(PaletteColors.neutralDark, PaletteColors.neutralLightest)
    )
}

/**
 * Runs a composable lambda with the composer and change flags passed in as plain arguments.
 */
@Suppress("UNCHECKED_CAST")
private fun runComposable(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * A two-argument lambda whose body is selected by [id].
 */
class ComposeLambdaAdapter(@JvmField val id: Int) : (Any?, Any?) -> Any? {

    /**
     * The branch's value becomes invoke's result, so composable branches yield Unit while ids 22
     * and 27 yield a saved state and an id.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        // For example, ComposeLambdaAdapter(0).invoke(composer, 0) casts both arguments and calls
        // PlaceholderContent with them.
        0 -> ManageFeedsComposables.PlaceholderContent(p1 as Composer, p2 as Int)
        1 -> ManageFeedsComposables.FeedListContent(p1 as Composer, p2 as Int)
        2 -> ManageFeedsComposables.EmptyContent(p1 as Composer, p2 as Int)
        3 -> ManageFeedsComposables.BasicComponentContent(p1 as Composer, p2 as Int)
        // runComposable casts the stored lambda to a function of Composer and Int so the same pair
        // can be forwarded to it.
        4 -> runComposable(emptyActionBarContent, p1 as Composer, p2 as Int)
        5 -> OnboardBottomSheetPreviews.PreviewRoute(p1 as Composer, p2 as Int)
        6 -> GroupCarouselTilePreviews.firstTilePreview(p1 as Composer, p2 as Int)
        7 -> GroupCarouselTilePreviews.secondTilePreview(p1 as Composer, p2 as Int)
        8 -> EditGroupDetailsComposables.NameField(p1 as Composer, p2 as Int)
        9 -> EditGroupDetailsComposables.Avatar(p1 as Composer, p2 as Int)
        10 -> EditGroupDetailsComposables.AnimatedVisibility(p1 as Composer, p2 as Int)
        11 -> EditGroupDetailsComposables.ImageSample(p1 as Composer, p2 as Int)
        12 -> GroupCarouselPreviews.carouselLayoutPreview(p1 as Composer, p2 as Int)
        // Ids 13 and 16 expect two Booleans rather than a composer pair.
        13 -> GroupCarouselPreviews.toggleNoop(p1 as Boolean, p2 as Boolean)
        14 -> GroupTilePreviews.secondTileContent(p1 as Composer, p2 as Int)
        15 -> GroupTilePreviews.firstTileContent(p1 as Composer, p2 as Int)
        16 -> GroupCarouselLayoutKt.unitKeyFor(p1 as Boolean, p2 as Boolean)
        // Id 17 expects an Int and a TruthGroup, in that order.
        17 -> GroupCarouselLayoutKt.groupKey(p1 as Int, p2 as TruthGroup)
        18 -> NewChatComposables.topBarContent(p1 as Composer, p2 as Int)
        19 -> NewChatComposables.iconContent(p1 as Composer, p2 as Int)
        20 -> NewChatComposables.bottomBarContent(p1 as Composer, p2 as Int)
        21 -> NewChatComposables.sheetContent(p1 as Composer, p2 as Int)
        // Saves the navigation state; the saver scope in p1 is not needed
        22 -> (p2 as NavHostController).saveState()
        23 -> GroupHashTagComposableSingletons.primaryContent(p1 as Composer, p2 as Int)
        24 -> GroupHashTagComposableSingletons.secondaryContent(p1 as Composer, p2 as Int)
        25 -> runComposable(topAppBarPainterIcon, p1 as Composer, p2 as Int)
        26 -> runComposable(topAppBarVectorIcon, p1 as Composer, p2 as Int)
        // Returns the filter's id; p1 is ignored.
        27 -> (p2 as FollowersFilter).id
        // Ids above 28 and negative ids do not stop here and reach the final else branch.
        28 -> DiscoverSearchComposables.InvokePrimaryButtonContent(p1 as Composer, p2 as Int)
        else -> DiscoverSearchComposables.EnableNotificationsContent(p1 as Composer, p2 as Int)
    }
}
