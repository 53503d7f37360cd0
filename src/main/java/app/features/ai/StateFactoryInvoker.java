/*
 * Bundles four captured values and two ints into a deferred composable call, and invoke dispatches
 * it by kind to one of 24 entry points. These range from AI image sections and alerts to option
 * lists, video controls, chat info, feeds, modal sheets and text titles. The four constructors
 * differ only in how their parameters map onto first, second, theme and third. kind is always
 * passed in and never checked, so the caller must keep the stored types in line with the casts of
 * the chosen case. Most cases pass index1, index2, composer and changed straight through and
 * return the callee's result.
 */
package app.features.ai;

import I.p0_2;
import I.x0_2;

import I0.t_2;

import android.text.Spanned;

import app.account.DoubleAvatarStackKt;
import app.alerts.AlertsScreenKt;
import app.chat.compose.ChatState;
import app.chat.userinfo.ChatUserInfoBlockKt;
import app.gems.filter.GemsFilterChipsRowKt;
import app.task2.PelriTorScreen;
import app.messaging.composables.ReactionBubbleKt;
import app.timeline.actions.ComposePollViewKt;
import app.timeline.bottomsheet.TruthSortBottomSheet;
import app.timeline.feeds.FeedViewModel;
import app.timeline.feeds.TimelineTabKt;
import app.ui.account.Dimension;
import app.ui.basic.ModalBottomSheetKt;
import app.ui.basic.ScrollContainerKt;
import app.ui.basic.ValueStyle;
import app.ui.cards.IconCardKt;
import app.ui.cards.MessageCardKt;
import app.ui.header.HeaderRowKt;
import app.ui.labels.LabeledValueKt;
import app.ui.options.OptionListKt;
import app.ui.options.OptionListStyle;
import app.ui.singletons.TruthTextTitle;
import app.video.player.IconSize;
import app.video.player.VideoControlWidgets;

import com.torletor.app.features.gems.GemsLeaderboardPeriod;
import com.torletor.app.features.groups.create.CreateGroupScreenKt;
import com.torletor.app.features.timeline.galtanex.poll.OptionInputAction;
import com.torletor.app.features.video.player.MediaAttachmentOverlayType;
import com.torletor.core.data.models.EmojiReaction;
import com.torletor.core.data.models.TruthBasicStatus;
import com.torletor.core.data.models.TruthMediaType;
import com.torletor.core.data.models.alerts.Alert;
import com.torletor.core.data.models.feeds.Feed;
import com.torletor.core.ui.timeline.state.StatusSort;

import app.task2.TextInputScreen;
import app.task2.TextInputState;

import app.ui.prediction.T_2;
import app.ui.prediction.X1_2;
import app.ui.prediction.Y2_2;
import app.ui.prediction.n1_2;

import java.util.List;

import r0.P0_2;

import y.S_2;

/**
 * Composable lambda with four captured values and two int arguments; {@link #kind} selects which
 * composable body runs.
 */
public final class StateFactoryInvoker implements He.n_2 {

	public final Object first;
	public final Object second;
	/**
	 * Despite its name, theme is just the fourth slot. Most cases cast it to t_2, but cases 1, 3,
	 * 10 and 14 cast it to He.k_2 and case 15 casts it to X1_2.
	 */
	public final Object theme;
	public final Object third;
	/**
	 * These ints are not interpreted here. They reach the callee unchanged, except in cases 5 and
	 * 15, where index1 is ORed with 1 first.
	 */
	public final int index1, index2;
	public final int kind;

	/**
	 * Stores the leading t_2 in theme and the two strings in first and second. This matches the
	 * order of cases such as 4 and 20, whose callees take the t_2 before two strings.
	 */
	public StateFactoryInvoker(t_2 theme, String first, String second, te.c_2 third, int index1, int index2, int kind) {
		this.kind = kind;
		this.theme = theme;
		this.first = first;
		this.second = second;
		this.third = third;
		this.index1 = index1;
		this.index2 = index2;
	}

	/**
	 * Here the t_2 comes second in the argument list but is still stored in theme, while second
	 * and third keep their names.
	 */
	public StateFactoryInvoker(Object first, t_2 theme, Object second, te.c_2 third, int index1, int index2, int kind) {
		this.kind = kind;
		this.first = first;
		this.theme = theme;
		this.second = second;
		this.third = third;
		this.index1 = index1;
		this.index2 = index2;
	}

	/**
	 * Positional overload that stores its parameters in field order first, second, theme, third,
	 * with no type constraints.
	 */
	public StateFactoryInvoker(Object first, Object second, Object theme, Object third, int index1, int index2, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.theme = theme;
		this.third = third;
		this.index1 = index1;
		this.index2 = index2;
	}

	// The trailing flag only tells this overload apart; it takes the third and fourth values in swapped order.
	public StateFactoryInvoker(Object first, Object second, Object third, Object theme, int index1, int index2, int kind, boolean overloadMarker) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.theme = theme;
		this.index1 = index1;
		this.index2 = index2;
	}

	/**
	 * Every case casts composer to v0.m_2. All cases except 5 and 15 also cast changed to Integer,
	 * and those two ignore it.
	 */
	@Override
	public final Object invoke(Object composer, Object changed) {
		switch (kind) {
			case 0:
				return TruthAIImagesScreenKt.imageSectionsEntry((List) first, (List) second, (t_2) theme, (gd.a_2) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 1:
				return AlertsScreenKt.alertStatusEntry((TruthBasicStatus) first, (Alert) second, (gd.a_2) third, (He.k_2) theme, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 2:
				return OptionListKt.optionListEntry((List) first, (He.k_2) second, (OptionListStyle) third, (t_2) theme, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 3:
				return TruthSortBottomSheet.contentEntry((TruthSortBottomSheet) first, (StatusSort) second, (He.k_2) theme, (He.a_2) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 4:
				return HeaderRowKt.headerRowEntry((t_2) theme, (String) first, (String) second, (He.o_2) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 5:
				// Unlike most cases, this one calls H1.c_2.c directly. It passes index1 | 1
				// through v0.b_2.I and index2 unchanged, ignores changed, and returns te.v_2.a
				// instead of a callee result. For index1 = 6, the value 6 | 1 = 7 is passed; for
				// index1 = 7 it stays 7.
				H1.c_2.c((String) first, (String) second, (t_2) theme, (I0.d_2) third, (v0.m_2) composer, v0.b_2.I(index1 | 1), index2);
				return te.v_2.a;
			case 6:
				return VideoControlWidgets.mediaTypeIconEntry((TruthMediaType) first, (t_2) theme, (IconSize) second, (He.a_2) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 7:
				return VideoControlWidgets.overlayIconEntry((MediaAttachmentOverlayType) first, (t_2) theme, (IconSize) second, (He.a_2) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 8:
				return ReactionBubbleKt.reactionBubbleEntry((EmojiReaction) first, (t_2) theme, (He.k_2) second, (He.k_2) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 9:
				return ChatUserInfoBlockKt.userInfoBlockEntry((ChatState) first, (He.a_2) second, (He.a_2) third, (t_2) theme, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 10:
				return PelriTorScreen.contentEntry((PelriTorScreen) first, (String) second, (He.k_2) theme, (He.a_2) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 11:
				return TimelineTabKt.feedTabEntry((Feed) first, (P0_2) second, (FeedViewModel) third, (t_2) theme, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 12:
				return GemsFilterChipsRowKt.periodChipsEntry((List) first, (GemsLeaderboardPeriod) second, (He.k_2) third, (t_2) theme, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 13:
				return CreateGroupScreenKt.contentEntry((p0_2) first, (He.n_2) second, (t_2) theme, (He.o_2) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 14:
				return TextInputScreen.contentEntry((TextInputScreen) first, (String) second, (He.k_2) theme, (TextInputState) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 15:
				// Follows the same pattern as case 5 with Oe.F_2.a: index1 is ORed with 1, changed
				// is unused, and te.v_2.a is returned.
				Oe.F_2.a((T_2) first, (Y2_2) second, (X1_2) theme, (D0.e_2) third, (v0.m_2) composer, v0.b_2.I(index1 | 1), index2);
				return te.v_2.a;
			case 16:
				return ComposePollViewKt.optionInputEntry((x0_2) first, (OptionInputAction) second, (He.k_2) third, (t_2) theme, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 17:
				// first and second are passed without casts, so this case accepts any objects for
				// them.
				return DoubleAvatarStackKt.doubleAvatarStackEntry(first, second, (t_2) theme, (Dimension) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 18:
				return ModalBottomSheetKt.modalBottomSheetEntry((He.o_2) first, (n1_2) second, (t_2) theme, (He.n_2) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 19:
				return ScrollContainerKt.scrollContainerEntry((S_2) first, (K.E_2) second, (t_2) theme, (He.k_2) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 20:
				return MessageCardKt.messageCardEntry((t_2) theme, (String) first, (String) second, (He.a_2) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 21:
				return IconCardKt.iconCardEntry((androidx.compose.ui.graphics.vector.e_2) first, (String) second, (String) third, (t_2) theme, index1, index2, (v0.m_2) composer, (Integer) changed);
			case 22:
				return LabeledValueKt.labeledValueEntry((String) first, (String) second, (t_2) theme, (ValueStyle) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			// Every kind outside 0 to 22, negative values included, lands here. An unknown kind
			// therefore still casts first to String and second to Spanned.
			default:
				return TruthTextTitle.renderTextTitle((String) first, (Spanned) second, (t_2) theme, (q1.S_2) third, index1, index2, (v0.m_2) composer, (Integer) changed);
		}
	}
}
