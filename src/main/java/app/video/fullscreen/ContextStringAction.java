/*
 * Wraps a Context and a string into a no-argument action that opens the string by one of two
 * paths. The order of the constructor arguments picks the path. (Context, String) sets variant 1,
 * which calls ExternalLinks.open and returns Unit. (String, Context) sets variant 0, which returns
 * whatever FullscreenVideoActivity.openLink returns.
 */
package app.video.fullscreen;

import android.content.Context;

import app.links.ExternalLinks;

import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextStringAction implements Function0 {
    public final int variant;
    public final Context context;
    public final String value;

    public ContextStringAction(Context context, String value) {
        this.variant = 1;
        this.context = context;
        this.value = value;
    }

    public ContextStringAction(String value, Context context) {
        this.variant = 0;
        this.value = value;
        this.context = context;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    String value = this.value;
                    return FullscreenVideoActivity.openLink(this.context, value);
                }
            default:
                ExternalLinks.open(this.context, this.value);
                return Unit.INSTANCE;
        }
    }
}
