/*
 * Renders the button content for one of many dialog variants, chosen by index, with body as the
 * click action. Index 0 forwards to a spacer renderer and returns its result. Every other index
 * casts the composer to q_2, lets composer.R decide from the change flags whether to draw or skip,
 * and wraps the button call in r_2.i and r_2.h trace calls when r_2.f() is true. Ten dialogs use
 * two adjacent indices, usually one ActionButton and one CancelButton. Cases 17 and 18 first wrap
 * body in a remembered DelegatingThunk.
 */
package app.profile.search;

import He.a_2;
import He.n_2;

import buttons.InvisibleAccentBlueStyle;
import buttons.InvisibleDestructiveStyle;

import app.dialog.TruthDialogKt;

import app.compose.DelegatingThunk;

import te.v_2;

import v0.l;
import v0.m_2;
import v0.q_2;
import v0.r_2;

/**
 * Button content of the dialog variants, selected by index.
 */
public final class TruthDialogContent implements n_2 {
	/**
	 * Indices 0 to 28 each have a case, and any other value reaches the
	 * DeleteAccountActiveSubscriptionDialog branch.
	 */
	public final int index;
	/**
	 * The click action handed to every button. Cases 17 and 18 pass a remembered wrapper around it
	 * instead of body itself.
	 */
	public final a_2 body;

	public TruthDialogContent(int index, a_2 body) {
		this.index = index;
		this.body = body;
	}

	@Override
	public final Object invoke(Object composerObject, Object changedObject) {
		// The case labels are not in numeric order, and default sits before case 1. Java
		// dispatches by value, and default ends in break, so it never falls through into case 1.
		switch (index) {
			case 0: {
				m_2 composer = (m_2) composerObject;
				// The only branch that uses the m_2 composer type and returns its callee's result.
				// It has no R gate and no trace calls.
				return UserProfileSearchTruths.renderSpacer(body, composer, ((Integer) changedObject).intValue());
			}
			case 6: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				// The skip gate used in every q_2 branch. R receives the low flag bit and whether
				// the two low bits differ from 2: changed = 2 gives R(0, false), changed = 3 gives
				// R(1, true), and changed = 0 gives R(0, true). When R returns false, U is called
				// and v_2.a is returned without drawing or tracing.
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				// r_2.f() is queried separately before and after the button, so r_2.i and r_2.h
				// are called only while it reports true.
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.RemoveAllBookmarksDialog.<anonymous> (TruthDialog.kt:348)");
				}
				// Every styled ActionButton call here ends with 384 and 0, and every unstyled
				// (null) one ends with 0 and 4. Every CancelButton call ends with 48 and 0 when
				// styled, and 0 and 2 with null. Keep these trailing ints matched to the style
				// argument when editing a case.
				TruthDialogKt.ActionButton(2131886279, body, InvisibleDestructiveStyle.INSTANCE, composer, 384, 0);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 7: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.RemoveAllBookmarksDialog.<anonymous> (TruthDialog.kt:349)");
				}
				// The cancel half of the dialog that case 6 opens, sharing its trace label.
				TruthDialogKt.CancelButton(body, null, composer, 0, 2);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 13: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.RevokeAllActiveSessionsDialog.<anonymous> (TruthDialog.kt:392)");
				}
				// Cases 13 and 14 form one dialog: a destructive ActionButton here, and an
				// accent-blue CancelButton in case 14.
				TruthDialogKt.ActionButton(2131886135, body, InvisibleDestructiveStyle.INSTANCE, composer, 384, 0);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 26: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.RepliesCountDialog.<anonymous> (TruthDialog.kt:403)");
				}
				// Cases 1, 23 and 26 all pass the same first int, 2131886535, with an unstyled
				// ActionButton.
				TruthDialogKt.ActionButton(2131886535, body, null, composer, 0, 4);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 21: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.RevokeOpenSession.<anonymous> (TruthDialog.kt:381)");
				}
				// Cases 21 and 22 form one dialog, with the same destructive-action and
				// accent-blue-cancel layout as cases 13 and 14.
				TruthDialogKt.ActionButton(2131886141, body, InvisibleDestructiveStyle.INSTANCE, composer, 384, 0);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 22: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.RevokeOpenSession.<anonymous> (TruthDialog.kt:382)");
				}
				a_2 onClick = body;
				InvisibleAccentBlueStyle style = InvisibleAccentBlueStyle.INSTANCE;
				// Together with case 14, the only CancelButton that receives a style rather than
				// null.
				TruthDialogKt.CancelButton(onClick, style, composer, 48, 0);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 23: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.UploadMediaWaitingForLowStorage.<anonymous> (TruthDialog.kt:328)");
				}
				TruthDialogKt.ActionButton(2131886535, body, null, composer, 0, 4);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 24: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.LogoutConfirmation.<anonymous> (TruthDialog.kt:296)");
				}
				// Cases 24 and 25 form one dialog: an unstyled ActionButton, then an unstyled
				// CancelButton.
				TruthDialogKt.ActionButton(2131887619, body, null, composer, 0, 4);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 25: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.LogoutConfirmation.<anonymous> (TruthDialog.kt:297)");
				}
				a_2 onClick = body;
				TruthDialogKt.CancelButton(onClick, null, composer, 0, 2);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 16: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.MuteSubscribedGroupDialog.<anonymous> (TruthDialog.kt:265)");
				}
				a_2 onClick = body;
				TruthDialogKt.CancelButton(onClick, null, composer, 0, 2);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 4: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.SubscribeToMutedGroupDialog.<anonymous> (TruthDialog.kt:275)");
				}
				// Cases 4 and 5 form one dialog. Cases 15 and 16 follow the same unstyled
				// action-then-cancel layout under a different label.
				TruthDialogKt.ActionButton(2131887650, body, null, composer, 0, 4);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 5: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.SubscribeToMutedGroupDialog.<anonymous> (TruthDialog.kt:276)");
				}
				TruthDialogKt.CancelButton(body, null, composer, 0, 2);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 11: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.OsUpdateRequired.<anonymous> (TruthDialog.kt:441)");
				}
				// Cases 2, 8, 11 and 12 are single-button variants. Each calls OkButton with body
				// and a flag of 0.
				TruthDialogKt.OkButton(body, composer, 0);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 12: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.TruthGems.<anonymous> (TruthDialog.kt:168)");
				}
				TruthDialogKt.OkButton(body, composer, 0);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 8: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.Generic.<anonymous> (TruthDialog.kt:80)");
				}
				TruthDialogKt.OkButton(body, composer, 0);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 2: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.MaxMediaForMessage.<anonymous> (TruthDialog.kt:158)");
				}
				TruthDialogKt.OkButton(body, composer, 0);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 9: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.DiscardEdit.<anonymous> (TruthDialog.kt:430)");
				}
				// Cases 9 and 10 form one dialog, but both are ActionButtons: case 9 is styled
				// destructive and case 10 is unstyled.
				TruthDialogKt.ActionButton(2131886528, body, InvisibleDestructiveStyle.INSTANCE, composer, 384, 0);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 10: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.DiscardEdit.<anonymous> (TruthDialog.kt:431)");
				}
				TruthDialogKt.ActionButton(2131886466, body, null, composer, 0, 4);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 19: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.AreYouSureExitOnboarding.<anonymous> (TruthDialog.kt:307)");
				}
				// Cases 19 and 20 form one dialog, and cases 27 and 28 follow the same unstyled
				// action-then-cancel layout.
				TruthDialogKt.ActionButton(2131886610, body, null, composer, 0, 4);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 20: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.AreYouSureExitOnboarding.<anonymous> (TruthDialog.kt:308)");
				}
				TruthDialogKt.CancelButton(body, null, composer, 0, 2);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 3: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.ConfirmBanGroupMember.<anonymous>.<anonymous> (TruthDialog.kt:242)");
				}
				// Single-button variant whose trace label has two nested anonymous levels; it uses
				// an unstyled ActionButton.
				TruthDialogKt.ActionButton(2131886310, body, null, composer, 0, 4);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 27: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.SaveGroupOnExit.<anonymous> (TruthDialog.kt:359)");
				}
				// Shares its first int, 2131887862, with case 17.
				TruthDialogKt.ActionButton(2131887862, body, null, composer, 0, 4);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 28: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.SaveGroupOnExit.<anonymous> (TruthDialog.kt:360)");
				}
				TruthDialogKt.CancelButton(body, null, composer, 0, 2);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 15: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.MuteSubscribedGroupDialog.<anonymous> (TruthDialog.kt:264)");
				}
				TruthDialogKt.ActionButton(2131887074, body, null, composer, 0, 4);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 18: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.AlsoBlockThisUser.<anonymous> (TruthDialog.kt:212)");
				}
				{
					// Wrapper around body, rebuilt only when body changes
					boolean bodyChanged = composer.f(body);
					Object remembered = composer.O();
					// When f(body) is true or O() yields l.a, a new DelegatingThunk is built and
					// stored with l0. Otherwise the object already held by O() is reused, so
					// passes with the same body keep one wrapper.
					if (bodyChanged || remembered == l.a) {
						remembered = new DelegatingThunk(23, body);
						composer.l0(remembered);
					}
					a_2 onClick = (a_2) remembered;
					// The remembered wrapper, not body itself, becomes the click action.
					TruthDialogKt.ActionButton(2131887108, onClick, null, composer, 0, 4);
				}
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 17: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.AlsoBlockThisUser.<anonymous> (TruthDialog.kt:211)");
				}
				{
					// Wrapper around body, rebuilt only when body changes
					boolean bodyChanged = composer.f(body);
					Object remembered = composer.O();
					if (bodyChanged || remembered == l.a) {
						// Case 17 builds its wrapper with 22 and case 18 with 23. Unlike most
						// pairs, both halves of this dialog are ActionButtons.
						remembered = new DelegatingThunk(22, body);
						composer.l0(remembered);
					}
					a_2 onClick = (a_2) remembered;
					TruthDialogKt.ActionButton(2131887862, onClick, null, composer, 0, 4);
				}
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 14: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.RevokeAllActiveSessionsDialog.<anonymous> (TruthDialog.kt:393)");
				}
				a_2 onClick = body;
				InvisibleAccentBlueStyle style = InvisibleAccentBlueStyle.INSTANCE;
				TruthDialogKt.CancelButton(onClick, style, composer, 48, 0);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			// Handles every index outside 0 to 28. It is the only ActionButton that uses
			// InvisibleAccentBlueStyle; the other styled ActionButtons use
			// InvisibleDestructiveStyle.
			default: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.DeleteAccountActiveSubscriptionDialog.<anonymous> (TruthDialog.kt:419)");
				}
				TruthDialogKt.ActionButton(2131886788, body, InvisibleAccentBlueStyle.INSTANCE, composer, 384, 0);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
			case 1: {
				q_2 composer = (q_2) composerObject;
				int changed = ((Integer) changedObject).intValue();
				if (!composer.R(changed & 1, (changed & 3) != 2)) {
					composer.U();
					return v_2.a;
				}
				if (r_2.f()) {
					r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.UploadMediaOverMeteredNetwork.<anonymous> (TruthDialog.kt:338)");
				}
				TruthDialogKt.ActionButton(2131886535, body, null, composer, 0, 4);
				if (r_2.f()) {
					r_2.h();
				}
				break;
			}
		}
		// The result for every q_2 branch that is not skipped. Skipped branches return the same
		// v_2.a early, and only case 0 returns something else.
		return v_2.a;
	}
}
