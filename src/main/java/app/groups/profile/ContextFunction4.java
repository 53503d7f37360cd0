/*
 * Keeps a Context and a NavHandler so that a four-argument handler can open media or a status
 * detail later. The caller passes a String, a List, an Integer and an AdContext, which are cast
 * and placed after the two stored values.
 */
package app.groups.profile;

import kotlin.jvm.functions.Function4;

import android.content.Context;
import app.chat.model.AdContext;
import app.navigation.NavHandler;

import java.util.List;

// Order: 0 GroupProfileSearchScreen.showMediaDialog; 1 GroupTruthsTabKt.openStatusDetail
public final class ContextFunction4 implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    public final Context context;
    public final NavHandler mediaSource;

    public ContextFunction4(Context context, NavHandler mediaSource, int kind) {
        this.kind = kind;
        this.context = context;
        this.mediaSource = mediaSource;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Kind 0 calls showMediaDialog; every other kind calls openStatusDetail with the same
        // arguments.
        switch (kind) {
            case 0: return GroupProfileSearchScreen.showMediaDialog(context, mediaSource, (String) p0, (List) p1, (Integer) p2, (AdContext) p3);
            default: return GroupTruthsTabKt.openStatusDetail(context, mediaSource, (String) p0, (List) p1, (Integer) p2, (AdContext) p3);
        }
    }
}
