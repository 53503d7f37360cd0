package alertdescription

import P0.U_2
import Q2.AsyncImageHolder
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.B_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.d_2
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.a_2
import g6.Dimens
import k0.h_2
import k0.i_2
import k0.j_2
import k0.k_2
import k0.n_2
import app.theme2.OverlayPaletteHolder
import app.theme2.ShadowPaletteHolder
import app.theme2.StatusPaletteHolder
import app.theme2.TrendingPaletteHolder
import collections.readonly.FeedItemTypesHolder
import vc.AlertType
import vc.BellAlert
import vc.EmailAlert
import vc.EmailDigestAlert
import vc.EmailReplyAlert
import vc.FavoriteAlert
import vc.GroupAlert
import vc.ListAlert
import vc.MentionAlert
import vc.OtherAlert
import vc.PersonAlert
import vc.PollAlert
import vc.PollChoiceAlert
import vc.ReplyAlert
import vc.RepostAlert
import vc.TrendingAlert

/**
 * Alert type icon.
 *
 * @param alertType The type of alert to display an icon for
 * @param tinted For favorite alerts, whether to show the tinted favorite drawable instead of the filled favorite icon
 * @param modifier Modifier to be applied to the icon
 */
@Composable
fun AlertTypeIcon(
    alertType: AlertType,
    tinted: Boolean,
    modifier: Modifier = Modifier,
) {
    // Get the vector image for the given alert type.
    val icon =
        when (alertType) {
            is BellAlert -> j_2.m()
            is PollAlert -> PollFilled
            is PollChoiceAlert -> PollFilled
            is FavoriteAlert -> if (tinted) j_2.q(Dimens.favoriteTintedIcon) else FavoriteFilled
            is ReplyAlert -> h_2.i()
            is EmailAlert -> EmailFilled
            is PersonAlert -> PersonFilled
            is TrendingAlert -> n_2.n()
            is MentionAlert -> FeedItemTypesHolder.mentionIcon()
            is RepostAlert -> FeedItemTypesHolder.mentionIcon()
            is GroupAlert -> Groups
            is ListAlert -> j_2.q(Dimens.listIcon)
            is EmailReplyAlert -> EmailFilled
            is EmailDigestAlert -> EmailFilled
            is OtherAlert -> h_2.i()
        }

    // Trending, favorite and bell alerts use their own palette colors; all other types share the status tint
    val tint =
        when (alertType) {
            is PersonAlert,
            is EmailAlert,
            is PollAlert,
            is PollChoiceAlert,
            is ReplyAlert,
            is MentionAlert,
            is RepostAlert,
            is GroupAlert,
            is ListAlert,
            -> AsyncImageHolder.themedColor(StatusPaletteHolder.tint, StatusPaletteHolder.alternateTint)
            is EmailReplyAlert,
            is EmailDigestAlert,
            is OtherAlert,
            -> AsyncImageHolder.themedColor(StatusPaletteHolder.tint, StatusPaletteHolder.alternateTint)

            is TrendingAlert -> AsyncImageHolder.themedColor(ShadowPaletteHolder.tint, TrendingPaletteHolder.alternateTint)
            is FavoriteAlert -> AsyncImageHolder.themedColor(OverlayPaletteHolder.tint, OverlayPaletteHolder.alternateTint)
            is BellAlert -> AsyncImageHolder.themedColor(OverlayPaletteHolder.tint, OverlayPaletteHolder.alternateTint)
        }
    // The 20 dp size is chained after the caller's modifier, so a size the caller already set
    // comes first and wins. 20 dp applies only when none is given. The content description comes
    // from the alert type itself, so every type carries its own text.
    Icon(imageVector = icon, contentDescription = alertType.description, modifier = modifier.size(20.dp), tint = tint)
}

/**
 * Filled favorite icon, built once and cached.
 */
private val FavoriteFilled: ImageVector
    get() {
        // Each icon getter caches its vector in its own holder field. The first read builds the
        // path, and every later read returns that same instance. Two getters must never share a
        // field, or one icon would be returned in place of the other.
        if (gh.b_2.f != null) return gh.b_2.f!!
        d_2("Filled.Favorite", 24f, 24f, 24f, 24f, 0L, 0, false, 96).also { builder ->
            val defaultFillType = B_2.a
            // The Icon call passes an explicit tint, which recolors the drawing at draw time. The
            // per-type colors therefore come from AlertTypeIcon, not from this fill.
            val fill = U_2(P0.s_2.b)
            val path = D4.b_2(5, false)
            path.v(12f, 21.35f)
            path.u(-1.45f, -1.32f)
            path.l(5.4f, 15.36f, 2f, 12.28f, 2f, 8.5f)
            path.l(2f, 5.42f, 4.42f, 3f, 7.5f, 3f)
            path.m(1.74f, 0f, 3.41f, 0.81f, 4.5f, 2.09f)
            path.l(13.09f, 3.81f, 14.76f, 3f, 16.5f, 3f)
            path.l(19.58f, 3f, 22f, 5.42f, 22f, 8.5f)
            path.m(0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f)
            path.t(12f, 21.35f)
            path.k()
            d_2.a(builder, path.a, 0, fill, 1f, 2, 1f)
            // Storing the vector before returning is what makes the build happen only once.
            // AlertTypeIcon does not remember the icon, so without this every recomposition would
            // rebuild the path.
            gh.b_2.f = builder.b()
        }
        // On this path the field has just been assigned inside the block above.
        return gh.b_2.f!!
    }

/**
 * Filled person icon for person alerts. It is cached in its own holder field, the same way as the
 * favorite icon.
 */
private val PersonFilled: ImageVector
    get() {
        if (i_2.a != null) return i_2.a!!
        d_2("Filled.Person", 24f, 24f, 24f, 24f, 0L, 0, false, 96).also { builder ->
            val defaultFillType = B_2.a
            val fill = U_2(P0.s_2.b)
            val path = a_2.h(12f, 12f)
            path.m(2.21f, 0f, 4f, -1.79f, 4f, -4f)
            path.y(-1.79f, -4f, -4f, -4f)
            path.y(-4f, 1.79f, -4f, 4f)
            path.y(1.79f, 4f, 4f, 4f)
            path.k()
            path.v(12f, 14f)
            path.m(-2.67f, 0f, -8f, 1.34f, -8f, 4f)
            path.A(2f)
            path.s(16f)
            path.A(-2f)
            path.m(0f, -2.66f, -5.33f, -4f, -8f, -4f)
            path.k()
            d_2.a(builder, path.a, 0, fill, 1f, 2, 1f)
            i_2.a = builder.b()
        }
        return i_2.a!!
    }

/**
 * Email icon shared by email, email reply and email digest alerts, so a change here shows on all
 * three. It is cached like the others.
 */
private val EmailFilled: ImageVector
    get() {
        if (O2.a_2.d != null) return O2.a_2.d!!
        d_2("Filled.AlternateEmail", 24f, 24f, 24f, 24f, 0L, 0, false, 96).also { builder ->
            val defaultFillType = B_2.a
            val fill = U_2(P0.s_2.b)
            val path = a_2.h(12f, 2f)
            path.l(6.48f, 2f, 2f, 6.48f, 2f, 12f)
            path.y(4.48f, 10f, 10f, 10f)
            path.s(5f)
            path.A(-2f)
            path.s(-5f)
            path.m(-4.34f, 0f, -8f, -3.66f, -8f, -8f)
            path.y(3.66f, -8f, 8f, -8f)
            path.y(8f, 3.66f, 8f, 8f)
            path.A(1.43f)
            path.m(0f, 0.79f, -0.71f, 1.57f, -1.5f, 1.57f)
            path.y(-1.5f, -0.78f, -1.5f, -1.57f)
            path.t(17f, 12f)
            path.m(0f, -2.76f, -2.24f, -5f, -5f, -5f)
            path.y(-5f, 2.24f, -5f, 5f)
            path.y(2.24f, 5f, 5f, 5f)
            path.m(1.38f, 0f, 2.64f, -0.56f, 3.54f, -1.47f)
            path.m(0.65f, 0.89f, 1.77f, 1.47f, 2.96f, 1.47f)
            path.m(1.97f, 0f, 3.5f, -1.6f, 3.5f, -3.57f)
            path.t(22f, 12f)
            path.m(0f, -5.52f, -4.48f, -10f, -10f, -10f)
            path.k()
            path.v(12f, 15f)
            path.m(-1.66f, 0f, -3f, -1.34f, -3f, -3f)
            path.y(1.34f, -3f, 3f, -3f)
            path.y(3f, 1.34f, 3f, 3f)
            path.y(-1.34f, 3f, -3f, 3f)
            path.k()
            d_2.a(builder, path.a, 0, fill, 1f, 2, 1f)
            O2.a_2.d = builder.b()
        }
        return O2.a_2.d!!
    }

/**
 * Filled groups icon for group alerts. It is built once and kept in its own holder field.
 */
private val Groups: ImageVector
    get() {
        if (k0.a_2.a != null) return k0.a_2.a!!
        d_2("Filled.Groups", 24f, 24f, 24f, 24f, 0L, 0, false, 96).also { builder ->
            val defaultFillType = B_2.a
            val fill = U_2(P0.s_2.b)
            val path = a_2.h(12f, 12.75f)
            path.m(1.63f, 0f, 3.07f, 0.39f, 4.24f, 0.9f)
            path.m(1.08f, 0.48f, 1.76f, 1.56f, 1.76f, 2.73f)
            path.t(18f, 18f)
            path.r(6f)
            path.u(0f, -1.61f)
            path.m(0f, -1.18f, 0.68f, -2.26f, 1.76f, -2.73f)
            path.l(8.93f, 13.14f, 10.37f, 12.75f, 12f, 12.75f)
            path.k()
            path.v(4f, 13f)
            path.m(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            path.m(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            path.y(-2f, 0.9f, -2f, 2f)
            path.l(2f, 12.1f, 2.9f, 13f, 4f, 13f)
            path.k()
            path.v(5.13f, 14.1f)
            path.l(4.76f, 14.04f, 4.39f, 14f, 4f, 14f)
            path.m(-0.99f, 0f, -1.93f, 0.21f, -2.78f, 0.58f)
            path.l(0.48f, 14.9f, 0f, 15.62f, 0f, 16.43f)
            path.z(18f)
            path.u(4.5f, 0f)
            path.A(-1.61f)
            path.l(4.5f, 15.56f, 4.73f, 14.78f, 5.13f, 14.1f)
            path.k()
            path.v(20f, 13f)
            path.m(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            path.m(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            path.y(-2f, 0.9f, -2f, 2f)
            path.l(18f, 12.1f, 18.9f, 13f, 20f, 13f)
            path.k()
            path.v(24f, 16.43f)
            path.m(0f, -0.81f, -0.48f, -1.53f, -1.22f, -1.85f)
            path.l(21.93f, 14.21f, 20.99f, 14f, 20f, 14f)
            path.m(-0.39f, 0f, -0.76f, 0.04f, -1.13f, 0.1f)
            path.m(0.4f, 0.68f, 0.63f, 1.46f, 0.63f, 2.29f)
            path.z(18f)
            path.u(4.5f, 0f)
            path.z(16.43f)
            path.k()
            path.v(12f, 6f)
            path.m(1.66f, 0f, 3f, 1.34f, 3f, 3f)
            path.m(0f, 1.66f, -1.34f, 3f, -3f, 3f)
            path.y(-3f, -1.34f, -3f, -3f)
            path.l(9f, 7.34f, 10.34f, 6f, 12f, 6f)
            path.k()
            d_2.a(builder, path.a, 0, fill, 1f, 2, 1f)
            k0.a_2.a = builder.b()
        }
        return k0.a_2.a!!
    }

/**
 * Filled poll icon shared by poll and poll choice alerts, so a change here shows on both.
 */
private val PollFilled: ImageVector
    get() {
        if (k_2.a != null) return k_2.a!!
        d_2("Filled.Poll", 24f, 24f, 24f, 24f, 0L, 0, false, 96).also { builder ->
            val defaultFillType = B_2.a
            val fill = U_2(P0.s_2.b)
            val path = a_2.i(19f, 3f, 5f, 3f)
            path.m(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
            path.A(14f)
            path.m(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            path.s(14f)
            path.m(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            path.t(21f, 5f)
            path.m(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            a_2.x(path, 9f, 17f, 7f, 17f)
            path.A(-7f)
            path.s(2f)
            path.A(7f)
            path.k()
            path.v(13f, 17f)
            path.s(-2f)
            path.t(11f, 7f)
            path.s(2f)
            path.A(10f)
            path.k()
            path.v(17f, 17f)
            path.s(-2f)
            path.A(-4f)
            path.s(2f)
            path.A(4f)
            path.k()
            d_2.a(builder, path.a, 0, fill, 1f, 2, 1f)
            k_2.a = builder.b()
        }
        return k_2.a!!
    }
