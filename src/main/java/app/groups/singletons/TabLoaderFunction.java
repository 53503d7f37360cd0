/*
 * Bundles the twelve arguments of one of three composable content builders into a
 * Composer-and-Integer function. Each constructor fixes kind and spreads its arguments over a
 * shared set of fields whose stored types depend on the constructor. invoke casts them back per
 * kind and calls ExploreGroupsTabKt.renderSearchResultsSection,
 * DraftsScreenScheduledTabKt.ScheduledTabInnerContent or ConfirmPhoneScreen.ContentTransition,
 * passing the two booleans and the typed function fields straight through.
 */
package app.groups.singletons;

import I.p0_2;

import K.E_2;

import androidx.compose.runtime.Composer;

import app.confirmphone.ConfirmPhoneScreen;
import app.drafts.DraftsScheduledTabUiState;
import app.drafts2.DraftsScreenScheduledTabKt;
import app.groups.main.GroupSearchState;

import android.content.Context;

import com.torletor.app.features.groups.main.tabs.ExploreGroupsTabKt;
import com.torletor.core.data.models.CountryInfo;

import gg.z_2;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabLoaderFunction implements Function2 {

    public final int kind;

    /**
     * Passed first in every branch; in kind 2 visible is not passed next to it but ninth, after
     * the text arguments.
     */
    public final boolean enabled;

    /**
     * Holds a String under kind 2, a Function1 under kind 0 and the DraftsScheduledTabUiState
     * under kind 1, so its cast in invoke must match the kind.
     */
    public final Object first;

    public final Object second;

    public final Function1 third;

    public final Function1 fourth;

    public final Object info;

    public final Object label;

    public final Object text;

    public final boolean visible;

    public final Function1 fifth;

    public final Function0 sixth;

    public final Function0 seventh;

    /**
     * Kind 2: the two strings land in label and text, which the other constructors reuse for the
     * p0_2 value and for the searching state or z_2 value.
     */
    public TabLoaderFunction(boolean enabled, String first, Map second, Function1 third, Function1 fourth, CountryInfo countryInfo, String label, String text, boolean visible, Function1 fifth, Function0 sixth, Function0 seventh) {
        this.kind = 2;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.info = countryInfo;
        this.label = label;
        this.text = text;
        this.visible = visible;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Kind 0: first, second and info all receive Function1 callbacks, which invoke casts back to
     * Function1 before forwarding.
     */
    public TabLoaderFunction(boolean enabled, boolean visible, Function1 third, p0_2 padding, GroupSearchState.Searching searching, Function0 sixth, Function1 fourth, Function1 fifth, Function1 first, Function1 second, Function1 info, Function0 seventh) {
        this.kind = 0;
        this.enabled = enabled;
        this.visible = visible;
        this.third = third;
        this.label = padding;
        this.text = searching;
        this.sixth = sixth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.info = info;
        this.seventh = seventh;
    }

    /**
     * Kind 1: second holds the Context and info the E_2 value. The p0_2 value comes before third
     * here but after it in the kind 0 constructor.
     */
    public TabLoaderFunction(boolean enabled, boolean visible, p0_2 padding, Function1 third, DraftsScheduledTabUiState draftsScheduledTabUiState, Context context, E_2 listState, Function0 sixth, z_2 scope, Function1 fourth, Function1 fifth, Function0 seventh) {
        this.kind = 1;
        this.enabled = enabled;
        this.visible = visible;
        this.label = padding;
        this.third = third;
        this.first = draftsScheduledTabUiState;
        this.second = context;
        this.info = listState;
        this.sixth = sixth;
        this.text = scope;
        this.fourth = fourth;
        this.fifth = fifth;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        // Kinds 0 and 1 are matched explicitly, and the default branch serves kind 2.
        switch (this.kind) {
            case 0:
                p0_2 padding = (p0_2) this.label;
                GroupSearchState.Searching searching = (GroupSearchState.Searching) this.text;
                Function1 firstCallback = (Function1) this.first;
                Function1 secondCallback = (Function1) this.second;
                Function1 infoCallback = (Function1) this.info;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) intObj).intValue();
                return ExploreGroupsTabKt.renderSearchResultsSection(this.enabled, this.visible, this.third, padding, searching, this.sixth, this.fourth, this.fifth, firstCallback, secondCallback, infoCallback, this.seventh, composer, intValue);
            case 1:
                p0_2 padding2 = (p0_2) this.label;
                DraftsScheduledTabUiState draftsScheduledTabUiState = (DraftsScheduledTabUiState) this.first;
                Context context = (Context) this.second;
                E_2 listState = (E_2) this.info;
                z_2 scope = (z_2) this.text;
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Integer) intObj).intValue();
                return DraftsScreenScheduledTabKt.ScheduledTabInnerContent(this.enabled, this.visible, padding2, this.third, draftsScheduledTabUiState, context, listState, this.sixth, scope, this.fourth, this.fifth, this.seventh, composer2, intValue2);
            default:
                String firstText = (String) this.first;
                Map map = (Map) this.second;
                CountryInfo countryInfo = (CountryInfo) this.info;
                String labelText = (String) this.label;
                String bodyText = (String) this.text;
                Composer composer3 = (Composer) composerObj;
                int intValue3 = ((Integer) intObj).intValue();
                return ConfirmPhoneScreen.ContentTransition(this.enabled, firstText, map, this.third, this.fourth, countryInfo, labelText, bodyText, this.visible, this.fifth, this.sixth, this.seventh, composer3, intValue3);
        }
    }

}
