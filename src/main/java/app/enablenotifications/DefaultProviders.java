/*
 * Supplies default values from a no-argument callback, with the stored kind choosing which value
 * is returned. Most kinds return a shared singleton or a constant. Some create a fresh object on
 * every call. Kinds 9 and 10 have no usable default and fail when invoked. The same class serves
 * several unrelated defaults: notification screen placeholders, bottom-bar content, group search
 * composables and several constants.
 */
package app.enablenotifications;

import actions.ActionKeys;

import preferences.PreferenceLocalKeys;

import He.Function0;

import f0.U0_2;
import f0.s0_2;
import f0.t0_2;

import app.groups.singletons.GroupsRecentSearchesComposables;

import app.compose.callbacks.ComposerBottomAppBarSingletons;

import app.ui.prediction.C0_2;
import app.ui.prediction.J1_2;
import app.ui.prediction.P0_2;
import app.ui.prediction.U_2;
import app.ui.prediction.V_2;
import app.ui.prediction.f0_2;

import com.torletor.app.features.groups.main.tabs.ExploreGroupsTabKt;
import com.torletor.app.features.groups.main.tabs.GroupsRecentSearchesContentKt;

import gg.M_2;

import og.f_2;

import v0.A_2;
import v0.a1_2;

public final class DefaultProviders implements Function0 {
    public final int kind;

    public DefaultProviders(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;

        // Kinds 0 to 28 each have their own case. Any other kind reaches the default branch.
        switch (i) {
            case 0:
                return EnableNotificationsSingletons.placeholderK();

            case 1:
                return EnableNotificationsSingletons.placeholderJ();

            case 2:
                return EnableNotificationsSingletons.placeholderL();

            case 3:
                return EnableNotificationsSingletons.placeholderG();

            case 4:
                return EnableNotificationsSingletons.placeholderF();

            case 5:
                return EnableNotificationsSingletons.emptyContent();

            // A null default is a real result here, not a missing case.
            case 6:
                return null;

            case 7:
                return ComposerBottomAppBarSingletons.emptyTrailing();

            case 8:
                return ComposerBottomAppBarSingletons.emptyContent();

            case 9:
                // Invoking kinds 9 and 10 throws instead of returning a value. A caller that
                // reaches one of these has no provider in place.
                throw new IllegalStateException("No NavHandler provided");

            case 10:
                throw new IllegalStateException("No InfoBarManager provided");

            case 11: {
                a1_2 local = ActionKeys.actionLocal;
                // Returns the boxed Long 300, not an int, so callers casting to Long succeed.
                return Long.valueOf(300L);
            }

            case 12: {
                a1_2 local = ActionKeys.actionLocal;
                return null;
            }

            case 13: {
                A_2 local = PreferenceLocalKeys.preferenceLocal;
                return Boolean.TRUE;
            }

            case 14: {
                f_2 local = M_2.a;
                return og.e_2.c;
            }

            case 15:
                // Unlike the singleton cases, this builds a new object on every invocation.
                return new s0_2(1L);

            case 16: {
                A_2 local = t0_2.a;
                return null;
            }

            case 17:
                return U0_2.b;

            case 18:
                return GroupsRecentSearchesComposables.invokeEmptyAction();

            case 19:
                return GroupsRecentSearchesComposables.invokeEmptyActionTwo();

            case 20:
                return GroupsRecentSearchesComposables.invokeEmptyComposableTwo();

            case 21:
                return GroupsRecentSearchesComposables.invokeEmptyComposableOne();

            case 22:
                return ExploreGroupsTabKt.renderLoading();

            case 23:
                return GroupsRecentSearchesContentKt.noOp();

            case 24:
                return U_2.c(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095);

            case 25: {
                A_2 local = V_2.a;
                return Float.valueOf(1.0f);
            }

            case 26: {
                a1_2 local = C0_2.a;
                return f0_2.a;
            }

            case 27:
                return new C1.f_2(0);

            case 28: {
                a1_2 local = P0_2.a;
                return Boolean.TRUE;
            }

            // Builds a new J1_2 on each call for every kind not listed above.
            default:
                return new J1_2(P0.s_2.h, null);
        }
    }
}
