/*
 * Draws a group card in Compose: a header image across the top, caller-supplied content below it,
 * and the group avatar placed on the header's bottom edge. The first `GroupCard` overload takes
 * the `avatar` and `header` out of a nullable `TruthGroup` and passes the private
 * `GroupNameAndDetails` as content. The second overload builds the layout itself inside a
 * bordered, rounded card. The public `GroupNameAndDetails` draws the same title block from plain
 * values, for callers that have no `TruthGroup`.
 */
package app.groups.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import badges.ArchivedBadge
import ui.card.AppCard as TruthCard
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import util.themedColor
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.HorizontalSpacer as AERow
import com.torletor.core.ui.common.components.basic.VerticalSpacer as AESpacer
import common.R
import menu.CardMenu
import menu.NoCardMenu
import modifiers.placeholder
import androidx.compose.ui.platform.LocalInspectionMode
import theme.CardBorder
import theme.CardBorderDark
import theme.Mahogany
import theme.TitleDark
import theme.borderStroke
import theme.groupTitle

@Composable
fun GroupCard(
 group: TruthGroup?,
 groupRelationship: GroupRelationship?,
 modifier: Modifier = Modifier,
 height: Dp = 96.dp,
 onGroupClick: (() -> Unit)? = null,
 onLongPress: (() -> Unit)? = null,
 showMenu: CardMenu = NoCardMenu,
 memberAvatarsUris: Set<TorleTorUser> = emptySet(),
) {
 // A null `group` gives null `avatar` and `header`, so the header image shows the fallback
 // drawable and the name block shows an empty or sample title.
 GroupCard(
  avatar = group?.avatar,
  header = group?.header,
  modifier = modifier,
  height = height,
  onGroupClick = onGroupClick,
  onLongPress = onLongPress,
  showMenu = showMenu,
 ) {
  GroupNameAndDetails(group, groupRelationship, memberAvatarsUris)
 }
}

@Composable
fun GroupCard(
 avatar: String?,
 header: String?,
 modifier: Modifier = Modifier,
 height: Dp = 96.dp,
 onGroupClick: (() -> Unit)? = null,
 onLongPress: (() -> Unit)? = null,
 showMenu: CardMenu = NoCardMenu,
 content: @Composable BoxScope.() -> Unit,
) {
 TruthCard(
  modifier = modifier,
  onClick = onGroupClick,
  shape = RoundedCornerShape(8.dp),
  border = borderStroke(themedColor(CardBorder, CardBorderDark), 1),
 ) {
  ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
   val (headerRef, avatarRef, contentRef) = createRefs()
   // Header image and content are stacked vertically; the avatar sits on the header's bottom edge.
   constrain(createVerticalChain(headerRef, contentRef)) {
    // The chain is pinned to both parent edges, so the layout's height is the header's fixed
    // height plus whatever height the content measures.
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
   }
   // Coil shows the same drawable while loading (placeholder), when `header` is null (fallback)
   // and when loading fails (error). Crossfade is off, so the image appears without a fade.
   Image(
    painter = rememberAsyncImagePainter(
     ImageRequest.Builder(LocalContext.current)
      .data(header)
      .placeholder(R.drawable.ic_x_cross_in_circle)
      .error(R.drawable.ic_x_cross_in_circle)
      .fallback(R.drawable.ic_x_cross_in_circle)
      .crossfade(false)
      .scale(Scale.FILL)
      .build()
    ),
    contentDescription = null,
    modifier = Modifier
     .height(height)
     .constrainAs(headerRef) {
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      // `fillToConstraints` stretches the width across the full span between the parent's start
      // and end links.
      width = Dimension.fillToConstraints
     }
     .placeholder(shape = RectangleShape),
    contentScale = ContentScale.Crop,
   )
   Box(
    modifier = Modifier.constrainAs(contentRef) {
     start.linkTo(parent.start)
     end.linkTo(parent.end)
     width = Dimension.fillToConstraints
    }
   ) {
    // The content runs in `BoxScope`, so callers can align children with `Modifier.align`.
    content()
   }
   // The avatar comes after the header and content, so it draws on top of them. Its top and bottom
   // both link to the header's bottom, which centres it vertically on that edge. Its start and end
   // link to the parent, which centres it horizontally.
   GroupAvatar(
    avatar,
    Modifier.constrainAs(avatarRef) {
     top.linkTo(headerRef.bottom)
     bottom.linkTo(headerRef.bottom)
     start.linkTo(parent.start)
     end.linkTo(parent.end)
    },
    onLongPress,
    showMenu,
   )
  }
 }
}

@Composable
private fun GroupNameAndDetails(
 group: TruthGroup?,
 groupRelationship: GroupRelationship?,
 memberAvatarsUris: Set<TorleTorUser> = emptySet(),
) {
 Column(
  modifier = Modifier
   .padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 16.dp)
   .fillMaxWidth(),
  horizontalAlignment = Alignment.CenterHorizontally,
 ) {
  // The group's title is used first. If it is null, a sample string is shown only in inspection
  // mode, such as previews. Otherwise the title is an empty string. `takeIf` still reads the
  // resource but drops it outside inspection mode.
  val title = group?.title
   ?: stringResource(R.string.a_group_title_long_1).takeIf { LocalInspectionMode.current }
   ?: ""
  Row(verticalAlignment = Alignment.CenterVertically) {
   Text(
    text = title,
    modifier = Modifier.placeholder(width = 200.dp),
    color = themedColor(Mahogany, TitleDark),
    textAlign = TextAlign.Center,
    style = MaterialTheme.typography.groupTitle,
   )
   // The badge appears only when `isArchived` is exactly true. A null relationship counts as not
   // archived.
   if (groupRelationship?.isArchived == true) {
    // The spacer receives the enclosing `RowScope` through `this`.
    AERow(4.dp, this)
    ArchivedBadge()
   }
  }
  AESpacer(8.dp)
  // When `group` is null, only the title row and the spacer are drawn.
  if (group != null) {
   GroupDetailsBar(group, groupRelationship, Modifier.align(Alignment.CenterHorizontally), memberAvatarsUris)
  }
 }
}

/**
 * Draws the same title row as the private overload but from separate values. Unlike that overload,
 * it always draws the details bar.
 */
@Composable
fun GroupNameAndDetails(
 name: String?,
 isArchived: Boolean,
 membersCount: Int,
 groupVisibility: GroupVisibility,
 memberAvatarsUris: Set<String>,
 groupRelationship: GroupRelationship? = null,
) {
 Column(
  modifier = Modifier
   .padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 16.dp)
   .fillMaxWidth(),
  horizontalAlignment = Alignment.CenterHorizontally,
 ) {
  val title = name
   ?: stringResource(R.string.a_group_title_long_1).takeIf { LocalInspectionMode.current }
   ?: ""
  Row(verticalAlignment = Alignment.CenterVertically) {
   Text(
    text = title,
    modifier = Modifier.placeholder(width = 200.dp),
    color = themedColor(Mahogany, TitleDark),
    textAlign = TextAlign.Center,
    style = MaterialTheme.typography.groupTitle,
   )
   if (isArchived) {
    AERow(4.dp, this)
    ArchivedBadge()
   }
  }
  AESpacer(8.dp)
  // `role` is null when `groupRelationship` is left at its default.
  GroupDetailsBar(
   membersCount,
   memberAvatarsUris,
   groupVisibility,
   groupRelationship?.role,
   Modifier.align(Alignment.CenterHorizontally),
  )
 }
}
