/*
 * Captures a Context, a NavHandler and a kind. On each four-argument call it casts the arguments
 * to a tag String, a List, an int index and an AdContext, then forwards them with the captured
 * pair to one of three ad or media helpers chosen by kind.
 */
package app.groups.singletons;

import android.content.Context;

import app.chat.model.AdContext;
import app.navigation.NavHandler;
import app.predictions.eventdetails.EventDetailsScreenKt2;

import com.torletor.app.features.groups.main.tabs.ExploreGroupsTabKt;
import com.torletor.app.features.groups.main.tabs.GroupsRecentSearchesContentKt;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class TabListLoader implements Function4 {

    public final Context context;

    public final NavHandler loader;

    public final int kind;

    public TabListLoader(Context context, NavHandler navHandler, int kind) {
        // Unlike the other kinded classes here, the kind comes from the caller, so any value other
        // than 0 or 1 is accepted and selects EventDetailsScreenKt2.showAd.
        this.kind = kind;
        this.context = context;
        this.loader = navHandler;
    }

    @Override
    public final Object invoke(Object tagObj, Object listObj, Object indexObj, Object adContextObj) {
        switch (this.kind) {
            case 0:
                String tag = (String) tagObj;
                List urls = (List) listObj;
                // The index is unboxed, so a null third argument throws NullPointerException here.
                int index = ((Integer) indexObj).intValue();
                AdContext adContext = (AdContext) adContextObj;
                return ExploreGroupsTabKt.openMediaViewer(this.context, this.loader, tag, urls, index, adContext);
            case 1:
                String tag2 = (String) tagObj;
                List ads = (List) listObj;
                int adIndex = ((Integer) indexObj).intValue();
                AdContext adContext2 = (AdContext) adContextObj;

                return GroupsRecentSearchesContentKt.showTrendingAd(this.context, this.loader, tag2, ads, adIndex, adContext2);
            default:
                String tag3 = (String) tagObj;
                List entries = (List) listObj;
                int pos = ((Integer) indexObj).intValue();
                AdContext adContext3 = (AdContext) adContextObj;
                return EventDetailsScreenKt2.showAd(this.context, this.loader, tag3, entries, pos, adContext3);
        }
    }

}
