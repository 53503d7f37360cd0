/*
 * Packs the captured arguments of one of two one-argument builders. Kind 0 fills a lazy row of
 * carousel items, and kind 1 builds the preferences screen. The seven Object slots hold different
 * types per constructor. invoke casts them back and forwards them with the single argument it
 * receives.
 */
package app.groups.components;

import android.content.Context;

import com.torletor.core.data.models.TorleTorUser;

import app.ui.prediction.T_2;
import app.ui.prediction.Y2_2;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import navigation.NavHandler;

import app.preferences5.PreferencesScreenKt;

import app.preferences.PreferencesManager;

public final class UserCardInvoker implements Function1 {
    public final int kind;
    /**
     * first to seventh hold the navigation handler, user, context, preferences manager, color
     * scheme, typography and theme state for kind 1. For kind 0 they hold a List, a Map and five
     * Function1 callbacks.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean enabled;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Always yields kind 1. enabled keeps its own field, so the slots shift past it: the
     * preferences manager lands in fourth.
     */
    public UserCardInvoker(NavHandler navHandler, TorleTorUser torleTorUser, Context context, boolean z, PreferencesManager preferencesManager, T_2 colorScheme, Y2_2 typography, v0.Z_2 themeState) {
        kind = 1;
        this.first = navHandler;
        this.second = torleTorUser;
        this.third = context;
        this.enabled = z;
        this.fourth = preferencesManager;
        this.fifth = colorScheme;
        this.sixth = typography;
        this.seventh = themeState;
    }

    /**
     * Always yields kind 0, with the five callbacks in third to seventh.
     */
    public UserCardInvoker(boolean z, List list, Map map, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15) {
        kind = 0;
        this.enabled = z;
        this.first = list;
        this.second = map;
        this.third = function1;
        this.fourth = function12;
        this.fifth = function13;
        this.sixth = function14;
        this.seventh = function15;
    }

    @Override // Function1
    public final Object invoke(Object p1) {
        // kind is only ever 0 or 1, so default means the preferences screen.
        switch (this.kind) {
            case 0:
                List list = (List) this.first;
                Map map = (Map) this.second;
                Function1 function1 = (Function1) this.third;
                Function1 function12 = (Function1) this.fourth;
                Function1 function13 = (Function1) this.fifth;
                Function1 function14 = (Function1) this.sixth;
                Function1 function15 = (Function1) this.seventh;
                // For kind 0 the argument must be a K.x_2, the scope the row items are added to.
                K.x_2 lazyListScope = (K.x_2) p1;
                return GroupCarouselLayoutKt.lazyRowContent(this.enabled, list, map, function1, function12, function13, function14, function15, lazyListScope);
            default:
                // The argument is cast to de.f_2 and passed last, after the eight captured values.
                return PreferencesScreenKt.buildPreferencesScreen((NavHandler) this.first, (TorleTorUser) this.second, (Context) this.third, this.enabled, (PreferencesManager) this.fourth, (T_2) this.fifth, (Y2_2) this.sixth, (v0.Z_2) this.seventh, (de.f_2) p1);
        }
    }
}
