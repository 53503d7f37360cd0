/*
 * Wraps one of two one-argument calls together with its captured inputs. For kind 0 it builds a
 * web view from a Context through WebViewKt.createWebView, and for kind 1 it passes the argument
 * to ProfileScaffoldKt.refreshDisposable.
 */
package app.features.ai;

import android.content.Context;

import app.profile.components.ProfileScaffoldKt;

import app.ui.state.SystemBarsStateHolder;

import app.ui.prediction.n1_2;

/** One-argument lambda; {@link #kind} selects whether it builds the web view or runs the disposable effect. */
public final class ContextThunk implements He.k_2 {

	public final boolean enabled;
	public final boolean flagA, flagB;
	/**
	 * state and callback are typed Object because the two constructors store different types in
	 * them, and invoke casts them back according to kind.
	 */
	public final Object state;
	public final Object callback;
	public final int kind;

	/**
	 * Each constructor sets kind itself, so the casts in invoke match what that constructor
	 * stored.
	 */
	public ContextThunk(boolean enabled, n1_2 state, boolean flagA, boolean flagB, SystemBarsStateHolder callback) {
		this.kind = 1;
		this.enabled = enabled;
		this.state = state;
		this.flagA = flagA;
		this.flagB = flagB;
		this.callback = callback;
	}

	public ContextThunk(boolean enabled, boolean flagA, boolean flagB, He.a_2 state, He.a_2 callback) {
		this.kind = 0;
		this.enabled = enabled;
		this.flagA = flagA;
		this.flagB = flagB;
		this.state = state;
		this.callback = callback;
	}

	@Override
	public final Object invoke(Object outer) {
		switch (kind) {
			case 0:
				return WebViewKt.createWebView(enabled, flagA, flagB, (He.a_2) state, (He.a_2) callback, (Context) outer);
			default:
				return ProfileScaffoldKt.refreshDisposable(enabled, (n1_2) state, flagA, flagB, (SystemBarsStateHolder) callback, (v0.G_2) outer);
		}
	}
}
