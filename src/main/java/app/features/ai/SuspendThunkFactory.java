/*
 * Captures a modifier, a text-like value, a handler, three flags, an action and two ints for a
 * deferred composable call. invoke routes by kind to WebViewKt.truthWebViewWithLoading for 0,
 * UserProfileSubHeaderKt.actionButtons for 1, and StaticTruthWithImagesKt.staticTruthWithImages
 * for any other kind. Each constructor sets its own kind, and the ints go to the callee unchanged.
 */
package app.features.ai;

import app.feed.items.TruthStatusState;

import app.profile.components2.UserProfileSubHeaderKt;

import app.ui.account.Dimension;

import app.ui.singletons.StaticTruthWithImagesKt;

import I0.t_2;

/** Composable lambda with nine captured values; {@link #kind} selects which body runs. */
public final class SuspendThunkFactory implements He.n_2 {

	public final t_2 modifier;
	/**
	 * text holds a String for kinds 0 and 1 but the TruthStatusState for kind 2.
	 */
	public final Object text;
	/**
	 * handler holds a He.a_2 for kind 0, a He.k_2 for kind 1 and a Dimension for kind 2, so invoke
	 * casts it according to kind.
	 */
	public final Object handler;
	public final boolean flagA, flagB, flagC;
	public final He.a_2 action;
	public final int arg1, arg2;
	public final int kind;

	public SuspendThunkFactory(t_2 modifier, String text, boolean flagA, boolean flagB, boolean flagC, He.a_2 action, He.a_2 handler, int arg1, int arg2) {
		this.kind = 0;
		this.modifier = modifier;
		this.text = text;
		this.flagA = flagA;
		this.flagB = flagB;
		this.flagC = flagC;
		this.action = action;
		this.handler = handler;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	public SuspendThunkFactory(boolean flagA, boolean flagB, boolean flagC, String text, He.a_2 action, He.k_2 handler, t_2 modifier, int arg1, int arg2) {
		this.kind = 1;
		this.flagA = flagA;
		this.flagB = flagB;
		this.flagC = flagC;
		this.text = text;
		this.action = action;
		this.handler = handler;
		this.modifier = modifier;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	/**
	 * Here flagC comes after action, and it is passed in that same position to
	 * staticTruthWithImages. In kinds 0 and 1 the three flags are adjacent.
	 */
	public SuspendThunkFactory(TruthStatusState status, t_2 modifier, Dimension dimension, boolean flagA, boolean flagB, He.a_2 action, boolean flagC, int arg1, int arg2) {
		this.kind = 2;
		this.text = status;
		this.modifier = modifier;
		this.handler = dimension;
		this.flagA = flagA;
		this.flagB = flagB;
		this.action = action;
		this.flagC = flagC;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		switch (kind) {
			case 0:
				return WebViewKt.truthWebViewWithLoading(modifier, (String) text, flagA, flagB, flagC, action, (He.a_2) handler, arg1, arg2, (v0.m_2) composer, (Integer) changed);
			case 1:
				return UserProfileSubHeaderKt.actionButtons(flagA, flagB, flagC, (String) text, action, (He.k_2) handler, modifier, arg1, arg2, (v0.m_2) composer, (Integer) changed);
			default:
				return StaticTruthWithImagesKt.staticTruthWithImages((TruthStatusState) text, modifier, (Dimension) handler, flagA, flagB, action, flagC, arg1, arg2, (v0.m_2) composer, (Integer) changed);
		}
	}
}
