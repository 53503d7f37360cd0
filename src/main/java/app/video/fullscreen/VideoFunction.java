/*
 * Captures every argument of one of two composable calls, so the call can run later as a Function2
 * of Composer and Integer. The first constructor sets variant 0, for FullscreenContent on a
 * FullscreenVideoActivity with a MediaItem. The second sets variant 1, for
 * ConfirmPhoneNumberWrapper with a CountryInfo. Both store into shared fields typed broadly enough
 * for either case, and invoke casts them back by variant.
 */
package app.video.fullscreen;

import android.os.Parcelable;

import androidx.compose.runtime.Composer;

import app.chat.model.MediaItem;
import app.confirmphone.ConfirmPhoneScreen;

import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity;
import com.torletor.core.data.models.CountryInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoFunction implements Function2 {
    public final int variant;
    public final Object owner;
    /**
     * Typed as Parcelable because both MediaItem and CountryInfo are stored here, so both must
     * implement it.
     */
    public final Parcelable item;
    public final String text;
    public final Function1 onChange;
    public final Function0 action;
    public final Function0 secondaryAction;
    /**
     * Holds a Function0 in variant 0 and a String in variant 1, and invoke casts it according to
     * variant.
     */
    public final Object extra;
    public final boolean flag;
    /**
     * Fixed at construction and passed to the target apart from the Integer that invoke receives.
     */
    public final int changed;

    public VideoFunction(FullscreenVideoActivity activity, MediaItem mediaItem, String text, Function1 onChange, Function0 action, Function0 secondaryAction, Function0 extraAction, boolean flag, int changed) {
        this.variant = 0;
        this.owner = activity;
        this.item = mediaItem;
        this.text = text;
        this.onChange = onChange;
        this.action = action;
        this.secondaryAction = secondaryAction;
        this.extra = extraAction;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * The parameter order differs from the first constructor, with extraText and flag before the
     * callbacks, but each value lands in the same field slot.
     */
    public VideoFunction(ConfirmPhoneScreen confirmPhoneScreen, CountryInfo countryInfo, String text, String extraText, boolean flag, Function1 onChange, Function0 action, Function0 secondaryAction, int changed) {
        this.variant = 1;
        this.owner = confirmPhoneScreen;
        this.item = countryInfo;
        this.text = text;
        this.extra = extraText;
        this.flag = flag;
        this.onChange = onChange;
        this.action = action;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composer, Object flags) {
        int variant = this.variant;
        int changed = this.changed;
        boolean flag = this.flag;
        Function0 secondaryAction = this.secondaryAction;
        Function0 action = this.action;
        String text = this.text;
        Object extra = this.extra;
        Function1 onChange = this.onChange;
        Parcelable item = this.item;
        Object owner = this.owner;
        switch (variant) {
            case 0:
                return FullscreenVideoActivity.FullscreenContent((FullscreenVideoActivity) owner, (MediaItem) item, text, onChange, action, secondaryAction, (Function0) extra, flag, changed, (Composer) composer, ((Integer) flags).intValue());
            default:
                return ConfirmPhoneScreen.ConfirmPhoneNumberWrapper((ConfirmPhoneScreen) owner, (CountryInfo) item, text, (String) extra, flag, onChange, action, secondaryAction, changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
