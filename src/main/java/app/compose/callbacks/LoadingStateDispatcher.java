/*
 * Shares one three-argument composable lambda class between two unrelated screens. The constructor
 * taking a TruthStatusState sets kind 0 for the quoted truth card. The constructor taking a
 * LoadingState sets kind 1 for the phone confirmation content. Fields typed Object or a shared
 * interface carry different concrete types per constructor. Invoke casts them back, then appends
 * the caller's scope, composer and unboxed Integer.
 */
package app.compose.callbacks;

import He.Function0;
import He.Function1;
import He.Function3;

import I.BoxScope;
import I.PaddingValues;

import android.content.Context;

import app.confirmphone.ConfirmPhoneScreen;
import app.feed.items.TruthStatusState;
import app.preferences.PreferencesManager;

import com.torletor.core.common.ui.loadingstate.LoadingState;
import com.torletor.core.data.models.CountryInfo;

import nav.NavHandler;

import java.util.Map;

import te.Function;

import v0.Composer;
import v0.Z_2;

/**
 * Three-argument composable lambda; kind 0 renders the quoted truth card inside a box,
 * kind 1 the phone confirmation content inside padding. The Object fields hold
 * different types per kind.
 */
public final class LoadingStateDispatcher implements Function3 {
    /**
     * Set only by the constructor that ran, and it alone tells invoke how to cast the shared
     * fields.
     */
    public final int kind;
    public final Object state;
    public final boolean flag;
    public final String text;
    public final Object map;
    public final Function1 callbackOne;
    public final Function1 callbackTwo;
    public final Object info;
    public final Object label;
    public final Object extra;
    public final boolean enabled;
    /**
     * Declared as te.Function so it can hold a Function1 for kind 1 and a Function3 for kind 0.
     */
    public final Function provider;
    public final Function0 action;
    public final Object supplier;

    /**
     * The kind 1 constructor stores the country info, label and extra text in Object fields, in
     * the order the phone screen content takes them.
     */
    public LoadingStateDispatcher(LoadingState state, boolean flag, String text, Map map, Function1 callbackOne, Function1 callbackTwo, CountryInfo info, String label, String extra, boolean enabled, Function1 provider, Function0 action, Function0 supplier) {
        this.kind = 1;
        this.state = state;
        this.flag = flag;
        this.text = text;
        this.map = map;
        this.callbackOne = callbackOne;
        this.callbackTwo = callbackTwo;
        this.info = info;
        this.label = label;
        this.extra = extra;
        this.enabled = enabled;
        this.provider = provider;
        this.action = action;
        this.supplier = supplier;
    }

    /**
     * The kind 0 constructor puts the preferences manager in map, the context in extra and the
     * navigation handler in supplier, so for kind 0 the field names do not match the values they
     * hold.
     */
    public LoadingStateDispatcher(TruthStatusState state, boolean flag, Function1 callbackOne, PreferencesManager map, Function1 callbackTwo, Z_2 info, Function0 action, Context extra, Function3 provider, NavHandler supplier, boolean enabled, String text, Z_2 label) {
        this.kind = 0;
        this.state = state;
        this.flag = flag;
        this.callbackOne = callbackOne;
        this.map = map;
        this.callbackTwo = callbackTwo;
        this.info = info;
        this.action = action;
        this.extra = extra;
        this.provider = provider;
        this.supplier = supplier;
        this.enabled = enabled;
        this.text = text;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Since kind is only ever 0 or 1, the default branch handles exactly the kind 1 screen.
        switch (kind) {
            case 0: {
                // These casts mirror the kind 0 constructor. A mismatch would throw
                // ClassCastException at render time, not at construction.
                Z_2 info = (Z_2) this.info;
                Function3 provider = (Function3) this.provider;
                NavHandler supplier = (NavHandler) this.supplier;
                Z_2 label = (Z_2) this.label;
                TruthStatusState state = (TruthStatusState) this.state;
                PreferencesManager map = (PreferencesManager) this.map;
                Context extra = (Context) this.extra;
                return QuoteTruthSummaryKt.truthCard(state, flag, callbackOne, map, callbackTwo, info, action, extra, provider, supplier, enabled, text, label, (BoxScope) p0, (Composer) p1, ((Integer) p2).intValue());
            }
            default: {
                // Restores the kind 1 types. The flags, text, action and both callbacks are
                // already typed fields and need no cast.
                LoadingState state = (LoadingState) this.state;
                Map map = (Map) this.map;
                CountryInfo info = (CountryInfo) this.info;
                String label = (String) this.label;
                String extra = (String) this.extra;
                Function1 provider = (Function1) this.provider;
                Function0 supplier = (Function0) this.supplier;
                return ConfirmPhoneScreen.ScreenContent(state, flag, text, map, callbackOne, callbackTwo, info, label, extra, enabled, provider, action, supplier, (PaddingValues) p0, (Composer) p1, ((Integer) p2).intValue());
            }
        }
    }
}
