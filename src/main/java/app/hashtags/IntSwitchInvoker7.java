/*
 * Maps a composer and boxed flags to one of seven content slots across the hashtag and trending
 * hashtag screens, chosen by kind. Kinds 0 to 2 go to the single-hashtag screen and kinds 3 to 5
 * go to the trending screen. The default goes to the trending footer.
 */
package app.hashtags;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IntSwitchInvoker7 implements Function2 {
    public final int kind;

    public IntSwitchInvoker7(int k) {
        this.kind = k;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg1;
                Integer flags = (Integer) arg2;
                // Both arguments are cast before forwarding, so a wrong type throws
                // ClassCastException here.
                return HashTagScreenSingletons.bodyContent(composer, flags);
            case 1:
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                return HashTagScreenSingletons.placeholderContent(composer, flags);
            case 2:
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                return HashTagScreenSingletons.footerContent(composer, flags);
            case 3:
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                return TrendingHashTagsScreenSingletons.filterContent(composer, flags);
            case 4:
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                return TrendingHashTagsScreenSingletons.iconContent(composer, flags);
            case 5:
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                return TrendingHashTagsScreenSingletons.emptyContent(composer, flags);
            // Kind 6, and any value outside 0 to 5, renders the trending hashtags footer.
            default:
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                return TrendingHashTagsScreenSingletons.footerContent(composer, flags);
        }
    }
}
