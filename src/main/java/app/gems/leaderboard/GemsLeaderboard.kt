/*
 * Draws the gems leaderboard screen parts and registers its navigation routes. The header card
 * takes a nullable GemProfile and TorleTorUser and puts grey loadingPlaceholder blocks of about
 * the same size in place of whatever is still null. It passes the daily percentage, scaled to
 * 0..1, to GemsProgressBar along with a key built from score, progress and rank. A changed profile
 * therefore restarts both the bar's effects and the trophy bounce together. List rows, the sticky
 * row for the current account, and the empty and loading states are separate composables that the
 * leaderboard screen arranges. Small private extension properties map model fields to the names
 * the header and rows read.
 */
package app.gems.leaderboard

import androidx.navigation.NavGraphBuilder
import androidx.compose.ui.composed
import com.torletor.core.common.formatUsername
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Brush

import com.torletor.app.R
import com.torletor.core.data.models.GemProfile
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.common.components.basic.WeightSpacer as FillSpacer
import com.torletor.core.ui.common.components.basic.HorizontalSpace
import com.torletor.core.ui.common.components.basic.AppDivider as TruthDivider
import com.torletor.core.ui.common.components.basic.TeltaViaItem
import app.ui.basic.VerticalSpace

import design.ArrowUpIcon
import design.themedColor
import format.formatLargeNumber
import icons.ArrowDownIcon
import kotlinx.coroutines.delay
import app.navhost.routes.addComposable as bottomSheet
import app.navhost.routes.composable as screen
import app.ui.account.AvatarSize
import app.ui.account.Avatar as ProfilePicture
import profile.UserTitle
import app.navigation.routes.GemsLeaderboardRoute
import com.torletor.app.features.gems.GemsLeaderboardScreen
import states.EmptyState
import theme.AccentDark
import theme.AccentLight
import theme.BorderDark
import theme.BorderLight
import theme.HighlightDark
import theme.HighlightLight
import theme.bodyBold
import theme.bodyRegular
import theme.captionRegular
import theme.primaryDim
import theme.subtitleBold
import theme.titleBold

import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.font.FontWeight

/** A grey block standing in for a text or a picture while the profile or the board loads. */
private fun Modifier.loadingPlaceholder(): Modifier = composed { background(themedColor(BorderLight, BorderDark)) }

// The gem profile as the server sends it: its gems, its daily level and its rank's change.
private val GemProfile.score: Float get() = gemCount
/**
 * Read as a percentage. The header shows it with a % sign, treats exactly 100 as a completed level
 * and divides by 100 for the bar, so 75 fills three quarters of it.
 */
private val GemProfile.progress: Int get() = dailyPercentage
/**
 * Its sign picks the arrow in the header: positive shows up, negative shows down. Zero hides both
 * the arrow and the change text.
 */
private val GemProfile.rankChange: Int get() = change24h

// The account under the names the header and the pinned row read.
private val TorleTorUser.profileUrl: String get() = avatar
/**
 * Calls getDisplayName() on every read; nothing is cached here.
 */
private val TorleTorUser.displayName: String get() = getDisplayName()

/**
 * Card with the avatar, the all-time rank and its change, the gem total, and the daily level with
 * its progress bar. Either argument may be null while loading. Each null argument swaps only the
 * parts it feeds for grey placeholders, so the avatar can appear before the profile does.
 */
@Composable
internal fun GemsLeaderboardHeader(profile: GemProfile?, user: TorleTorUser?) {
    // State for trophy animation
    val trophyScale = remember { mutableStateOf(0) }
    // Rebuilt only when profile changes by equality. Two profiles with the same score, progress
    // and rank give the same key, so neither the bounce nor the bar's effects restart. It is null
    // while loading.
    val animationKey = remember(profile) {
        if (profile != null) "${profile.score}_${profile.progress}_${profile.rank}" else null
    }

    // Each step change starts a 250 ms tween toward the new target from wherever the scale
    // currently is. The shorter steps below therefore interrupt each other rather than letting a
    // tween finish.
    val animatedScale = animateFloatAsState(
        targetValue = when (trophyScale.value) {
            1 -> 1.5f
            2 -> 1.3f
            else -> 1f
        },
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
        label = "trophy_bounce_animation"
    ).value

    // Bounce the trophy once the current level is complete
    LaunchedEffect(animationKey) {
        // Only a full level bounces, which matches the trophy being drawn only when progress is
        // 100. For any other progress the steps never change and the scale stays at 1.
        if (profile == null || profile.progress != 100) return@LaunchedEffect
        // After this wait: step 1 for 200 ms, so the scale heads toward 1.5 but its 250 ms tween
        // is cut short; rest for 150 ms; step 2 toward 1.3 for 200 ms; then rest again. A change
        // of key cancels this run and starts a new one.
        delay(1500)
        trophyScale.value = 1
        delay(200)
        trophyScale.value = 0
        delay(150)
        trophyScale.value = 2
        delay(200)
        trophyScale.value = 0
    }

    Box {
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .border(1.dp, themedColor(BorderLight, BorderDark), RoundedCornerShape(16.dp))
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // The avatar needs only the account, so it shows as soon as user arrives even
                // while profile is still null. Its placeholder is a 48 dp circle, since the corner
                // radius is half the size.
                if (user != null) {
                    ProfilePicture(user.profileUrl, AvatarSize.Medium)
                } else {
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .loadingPlaceholder()
                    )
                }
                // This weighted column takes the width left between the avatar and the gem total.
                Column(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = "My all-time rank",
                        color = MaterialTheme.colors.primaryDim,
                        lineHeight = 20.sp,
                        style = MaterialTheme.typography.bodyRegular
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Row {
                        if (profile != null) {
                            val rankChange = profile.rankChange
                            // The icon is drawn only when rankChange is not 0, so the else branch
                            // here only ever stands for a drop.
                            val arrowIcon = remember(rankChange) {
                                if (rankChange > 0) ArrowUpIcon else ArrowDownIcon
                            }
                            Text(
                                text = profile.rank,
                                lineHeight = 20.sp,
                                style = MaterialTheme.typography.titleBold
                            )
                            // An unchanged rank shows no arrow and no change text, only the rank
                            // itself.
                            if (rankChange != 0) {
                                Spacer(modifier = Modifier.width(4.dp))
                                Icon(
                                    imageVector = arrowIcon,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(16.dp)
                                        .align(Alignment.CenterVertically),
                                    tint = themedColor(AccentLight, AccentDark)
                                )
                                Text(
                                    text = "${formatLargeNumber(rankChange)} ${stringResource(R.string.gems_rank_change_suffix)}",
                                    color = themedColor(AccentLight, AccentDark),
                                    style = MaterialTheme.typography.captionRegular
                                )
                            }
                        } else {
                            Box(
                                modifier = Modifier
                                    .height(20.dp)
                                    .width(80.dp)
                                    .clip(RoundedCornerShape(4.dp))
                                    .loadingPlaceholder()
                            )
                        }
                    }
                }
                // The gem icon stays visible while loading; only the number beside it is replaced
                // by a placeholder.
                Row(modifier = Modifier.align(Alignment.Bottom)) {
                    Image(
                        painter = painterResource(R.drawable.ic_gem),
                        contentDescription = "Gem",
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    if (profile != null) {
                        Text(
                            text = formatLargeNumber(profile.score),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            style = MaterialTheme.typography.titleBold
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .height(20.dp)
                                .width(80.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .loadingPlaceholder()
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            TruthDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = themedColor(BorderLight, BorderDark)
            )
            VerticalSpace(12.dp)
            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                if (profile != null) {
                    Row {
                        Text(
                            text = "${profile.progress}%",
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyBold
                        )
                        HorizontalSpace(4.dp, this)
                        Text(
                            text = stringResource(R.string.level),
                            color = MaterialTheme.colors.primaryDim,
                            style = MaterialTheme.typography.bodyRegular
                        )
                        // The trophy appears only at exactly 100. The weighted spacer pushes it to
                        // the row's end, and animatedScale drives its bounce.
                        if (profile.progress == 100) {
                            Spacer(modifier = Modifier.weight(1f, fill = true))
                            Icon(
                                painter = painterResource(R.drawable.ic_trophy),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(20.dp)
                                    .scale(animatedScale, animatedScale),
                                tint = themedColor(AccentLight, AccentDark)
                            )
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .height(16.dp)
                            .width(200.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .loadingPlaceholder()
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                if (profile != null) {
                    // A progress of 75 becomes 0.75 here. Passing animationKey as the trigger
                    // means the same profile change that restarts the bounce also restarts the
                    // bar's effects.
                    GemsProgressBar(profile.progress / 100f, Modifier, animationKey)
                } else {
                    // The placeholder is 8 dp high, like the real bar, so the card keeps its
                    // height when the profile arrives.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                            .padding(horizontal = 20.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .loadingPlaceholder()
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Rounded 8 dp track with a filled part whose width fraction animates toward progress over 1500
 * ms. Once the fill reaches full, its gradient blends toward the accent color over 700 ms.
 * progress is a fraction, clamped to 0..1 for the width, so 1.2 still draws a full bar.
 * transitionTrigger only relaunches the two effects; it resets neither flag.
 */
@Composable
fun GemsProgressBar(
    progress: Float,
    modifier: Modifier,
    transitionTrigger: Any? = null
) {
    // Starts false so the first target is 0. The bar therefore grows from empty instead of
    // appearing at its value.
    var progressVisible by remember { mutableStateOf(false) }
    // Set once the fill is complete. Nothing here sets it back to false, so once blended, the
    // colors stay blended while this composable remains in composition.
    var transitionActive by remember { mutableStateOf(false) }

    // Since progressVisible stays true after the first run, later changes to progress tween from
    // the current width to the new one.
    val animatedProgress = animateFloatAsState(
        targetValue = if (progressVisible) progress else 0f,
        animationSpec = tween(
            durationMillis = 1500,
            delayMillis = 0,
            easing = FastOutSlowInEasing
        ),
        label = "progress_animation"
    )

    // Simple color transition - moves from 0 to 1
    val colorTransition = animateFloatAsState(
        targetValue = if (transitionActive) 1f else 0f,
        animationSpec = tween(
            durationMillis = 700,
            easing = FastOutSlowInEasing
        ),
        label = "color_transition_animation"
    )

    // Start the progress animation once composed
    LaunchedEffect(transitionTrigger) {
        // Only the first run changes anything. On later trigger changes the flag is already true.
        progressVisible = true
    }

    // Check if we should activate the color transition
    LaunchedEffect(animatedProgress.value, transitionTrigger) {
        // Because it is keyed on the animated value, this effect relaunches as the value moves
        // each frame. It starts the blend only when the fill has reached 1 and the target itself
        // is at least 1. For example, target 1 fires the blend after about 1500 ms, while target
        // 0.9 never does.
        if (animatedProgress.value >= 1f && progress >= 1f) {
            transitionActive = true
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(8.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(themedColor(BorderLight, BorderDark))
    ) {
        // Until the fill is full, it uses the plain two-stop gradient. At 1 or above, both stops
        // lerp toward the accent by colorTransition. That value is still 0 when the branch first
        // switches, so the switch alone changes no color.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(
                    brush = if (animatedProgress.value >= 1f) {
                        // Once full, both gradient stops blend towards the accent color
                        Brush.horizontalGradient(
                            listOf(
                                lerp(
                                    themedColor(Color(0xFFE0E7FF), Color(0xFF1D1953)),
                                    themedColor(AccentLight, AccentDark),
                                    colorTransition.value
                                ),
                                lerp(
                                    themedColor(Color(0xFF5448EE), Color(0xFF818CF8)),
                                    themedColor(AccentLight, AccentDark),
                                    colorTransition.value
                                )
                            )
                        )
                    } else {
                        Brush.horizontalGradient(
                            listOf(
                                themedColor(Color(0xFFE0E7FF), Color(0xFF1D1953)),
                                themedColor(Color(0xFF5448EE), Color(0xFF818CF8))
                            )
                        )
                    }
                )
                .height(8.dp)
                .fillMaxWidth(animatedProgress.value.coerceIn(0f, 1f))
        )
    }
}

/**
 * A fixed 400 dp box, the same height as LoadingLeaderboard, so swapping between the two keeps the
 * same height.
 */
@Composable
internal fun EmptyLeaderboardState() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(400.dp)
    ) {
        EmptyState(
            title = stringResource(R.string.leaderboard_empty_title),
            message = stringResource(R.string.leaderboard_empty_message)
        )
    }
}

/**
 * Ten rows of grey blocks laid out like a LeaderboardItem: a rank block, a 40 dp avatar, name and
 * username lines, and a score block. Rows are 8 dp apart inside a fixed 400 dp height.
 */
@Composable
internal fun LoadingLeaderboard() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(400.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        repeat(10) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .height(20.dp)
                        .width(30.dp)
                        .align(Alignment.CenterVertically)
                        .clip(RoundedCornerShape(8.dp))
                        .loadingPlaceholder()
                )
                Spacer(modifier = Modifier.width(12.dp))
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .loadingPlaceholder()
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    Box(
                        modifier = Modifier
                            .height(18.dp)
                            .width(120.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .loadingPlaceholder()
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Box(
                        modifier = Modifier
                            .height(18.dp)
                            .width(80.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .loadingPlaceholder()
                    )
                }
                // Fills the remaining width so the score block sits at the row's end.
                FillSpacer()
                Box(
                    modifier = Modifier
                        .height(20.dp)
                        .width(40.dp)
                        .align(Alignment.CenterVertically)
                        .clip(RoundedCornerShape(8.dp))
                        .loadingPlaceholder()
                )
            }
        }
    }
}

/**
 * One leaderboard row for a TruthBasicUser; the whole row calls onClick when tapped. The rank
 * column is at least 38 dp wide, so avatars line up across ranks with different digit counts. A
 * null premium flag is shown as not premium.
 */
@Composable
internal fun LeaderboardItem(
    rank: String,
    user: TruthBasicUser,
    score: Float,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .clickable { onClick() }
    ) {
        TeltaViaItem(
            Modifier,
            startSlot = {
                Row {
                    Text(
                        text = rank,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .widthIn(min = 38.dp),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyBold
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    ProfilePicture(user.avatar, AvatarSize.Medium)
                }
            },
            content = {
                UserTitle(
                    name = user.displayName,
                    username = formatUsername(user.username),
                    verified = user.verified,
                    premium = user.premium ?: false
                )
            },
            trailingSlot = {
                Text(
                    text = formatLargeNumber(score),
                    color = MaterialTheme.colors.primaryDim,
                    fontSize = 15.sp,
                    style = MaterialTheme.typography.subtitleBold
                )
            }
        )
    }
}

/**
 * Registers the leaderboard as a full screen and its sort route as a bottom sheet, through the
 * aliases imported for composable and addComposable. Each route draws its own Route() composable.
 */
fun NavGraphBuilder.gemsLeaderboardGraph() {
    screen(GemsLeaderboardRoute) {
        GemsLeaderboardScreen.Route()
    }

    bottomSheet(GemsLeaderboardRoute.GemsLeaderboardSortRoute) {
        GemSortSheet.Route()
    }
}

/**
 * Highlighted row for the current account. Unlike LeaderboardItem it takes no click handler and
 * shows a gem icon before the score. Null verified or premium flags are both shown as false, and a
 * divider closes the row.
 */
@Composable
fun StickyLeaderboardItem(
    rank: String,
    account: TorleTorUser,
    score: Float
) {
    // Highlighted row with a divider under it, built from a TorleTorUser rather than the
    // TruthBasicUser used by LeaderboardItem.
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(themedColor(HighlightLight, HighlightDark))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same 38 dp minimum width as LeaderboardItem, so this rank lines up with the ranks in
            // the list rows.
            Text(
                text = rank,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .widthIn(min = 38.dp),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyBold
            )
            Spacer(modifier = Modifier.width(8.dp))
            ProfilePicture(account.profileUrl, AvatarSize.Medium)
            Spacer(modifier = Modifier.width(8.dp))
            // Weighted so the name takes the width between the avatar and the gem, which keeps the
            // icon and score at the row's end.
            UserTitle(
                name = account.displayName,
                modifier = Modifier.weight(1f, fill = true),
                username = formatUsername(account.username),
                verified = account.verified ?: false,
                premium = account.premium ?: false
            )
            Image(
                painter = painterResource(R.drawable.ic_gem),
                contentDescription = "Gem",
                modifier = Modifier.size(24.dp)
            )
            // The score below uses the highlight pair in the opposite order from the row's
            // background.
            HorizontalSpace(4.dp, this)

            // Score
            Text(
                text = formatLargeNumber(score),
                color = themedColor(HighlightDark, HighlightLight),
                fontSize = 15.sp,
                style = MaterialTheme.typography.titleBold
            )
        }
        TruthDivider()
    }
}
