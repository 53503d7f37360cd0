/*
 * A four-argument callback holding a Context and a NavHandler. Both kinds cast the arguments the
 * same way: a string, a list of image URLs, a boxed int index and an AdContext. They differ only
 * in the target: kind 0 opens the share sheet through UserProfileScreenHost, and any other kind
 * launches a status dialog through UserProfileSearchScreenKt.
 */
package app.profile;

import functions.Function4;

import android.content.Context;

import app.chat.model.AdContext;

import routing.NavHandler;

import java.util.List;

public final class ContextStringFunction implements Function4 {
    public final int kind;
    public final Context context;
    public final NavHandler source;

    
    public ContextStringFunction(Context context, NavHandler navHandler, int i) {
        this.kind = i;
        this.context = context;
        this.source = navHandler;
    }
    @Override // functions.Function4
    public final Object invoke(Object text, Object list, Object position, Object extra) {
        switch (this.kind) {
            case 0: {
                String url = (String) text;
                List imageUrls = (List) list;
                // Unboxing throws if the position argument is null or not an Integer.
                int index = (Integer) position;
                AdContext adContext = (AdContext) extra;
                return UserProfileScreenHost.showShareSheet(this.context, this.source, url, imageUrls, index, adContext);
            }
            default: {
                String id = (String) text;
                List imageUrls = (List) list;
                int index = (Integer) position;
                AdContext adContext = (AdContext) extra;
                return UserProfileSearchScreenKt.launchStatusDialogEntry(this.context, this.source, id, imageUrls, index, adContext);
            }
        }
    }
}
