/*
 * Captures up to five object arguments, two ints and a kind code. When invoked with a Composer and
 * an Integer, it forwards them to one of sixteen composable functions chosen by kind. The seven
 * constructors differ only in parameter order and types: four take the kind as their last
 * argument, while three fix it at 10, 1 or 9 and put each argument in the slot its case later
 * reads. Fields are final and set once, so an instance always calls the same target. invoke relies
 * on the constructor having stored values whose runtime types match the casts of that kind's case.
 */
package app.alerts;

import I.p0_2;

import I0.Modifier;

import P0.s_2;

import He.Function0;
import He.Function1;
import He.Function2;

import androidx.compose.ui.graphics.vector.e_2;
import androidx.media3.exoplayer.ExoPlayer;

import app.authenticator.createaccount.CreateAccountAppIntegrityScreenKt;
import app.common.media.ZoomableImageKt;
import app.compose.content.BottomSheetLayoutKt;
import app.profile.components.CyveVioKt;
import app.jalrolin.SwipeToAction;
import app.tv2.AddDeviceScreenKt;
import app.ui.basic.ItemPickerKt;
import app.ui.basic.ZoomableState;
import app.ui.singletons.TombstoneKt;
import app.video.bottomsheet.VideoQualitySettingsBottomSheetKt;
import app.video.player.VideoPlayerKt;

import buttons.ButtonKt;

import countrycode.CountryCodeSelectionScreenKt;

import com.torletor.app.features.groups.profile.pendingmembers.PendingMemberStatus;
import com.torletor.core.data.models.TombstoneReason;
import com.torletor.core.data.models.TorleTorUser;
import com.torletor.core.data.models.VideoQuality;

import java.util.List;
import java.util.Map;

import pendingmembers.PendingMemberRowKt;

import te.Unit;

import v0.Composer;

public final class MultiArgDispatcher implements Function2 {

    // Selects which composable this restart lambda calls.
    public final int kind;
    // Captured arguments; their meaning depends on kind.
    public final Object fifth;
    /**
     * Slot names do not follow constructor parameter order, because each constructor maps its
     * parameters onto these fields differently. Every constructor except the kind-1 one stores a
     * Modifier in fifth.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * In cases 1 and 5 through 7, firstInt is the flag word that invoke ORs with 1 before
     * updateChangedFlags, and secondInt is passed unchanged; case 9 swaps these roles. The other
     * cases hand both ints straight to their target.
     */
    public final int firstInt;
    public final int secondInt;

    /**
     * The caller supplies kind as i3, the Modifier goes to fifth and the te.c_2 value goes to
     * fourth; nothing checks that kind fits the argument types.
     */
    public MultiArgDispatcher(Modifier modifier, Object obj, Object obj2, Object obj3, te.c_2 obj4, int i, int i2, int i3) {
        this.kind = i3;
        this.fifth = modifier;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * The Modifier comes second in the parameter list but is still stored in fifth, and obj2
     * through obj4 fill second through fourth.
     */
    public MultiArgDispatcher(Object obj, Modifier modifier, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.fifth = modifier;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * The four objects fill first to fourth in order, and the trailing Modifier fills fifth.
     */
    public MultiArgDispatcher(Object obj, Object obj2, Object obj3, Object obj4, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = modifier;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Stores a String in second, which matches the cases that cast second to String, such as 3, 8,
     * 11 and 12; the Modifier again goes to fifth.
     */
    public MultiArgDispatcher(Object obj, String str, Modifier modifier, Object obj2, Object obj3, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = str;
        this.fifth = modifier;
        this.third = obj2;
        this.fourth = obj3;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Fixes kind at 10, and the slot types line up with case 10's casts: List in second, Function1
     * in third, String in fourth and Modifier in fifth.
     */
    public MultiArgDispatcher(Object first, List second, Function1 third, Modifier fifth, String fourth, int firstInt, int secondInt) {
        this.kind = 10;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes kind at 1 for ButtonContentLayout; here fifth holds the s_2 value rather than a
     * Modifier, and first holds the trailing Function2.
     */
    public MultiArgDispatcher(String second, q1.S_2 third, e_2 fourth, s_2 fifth, Function2 first, int firstInt, int secondInt) {
        this.kind = 1;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes kind at 9; firstInt is a plain int argument for R.k0_2.c and secondInt is the flag
     * word, matching case 9.
     */
    public MultiArgDispatcher(q1.h_2 first, Modifier fifth, q1.S_2 second, Function1 third, int firstInt, Map fourth, int secondInt) {
        this.kind = 9;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.firstInt = firstInt;
        this.fourth = fourth;
        this.secondInt = secondInt;
    }

    /**
     * Expects obj to be the Composer and obj2 an Integer. A value of another type throws
     * ClassCastException at the cast, and the cases that unbox obj2 throw on null. Cases that call
     * a void composable return Unit.INSTANCE; the rest return whatever their target returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Helper-style cases like this one pass both captured ints together with the
                // unboxed Integer to the target.
                return AlertsScreenKt.renderAlertLayout$lambda$13$lambda$10$lambda$8((Function2) this.first, (Modifier) this.fifth, (Function2) this.second, (Function2) this.third, (Function2) this.fourth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer in obj2 is unboxed just above, but its value is dropped and only the
                // captured flags are used. For example, a firstInt of 6 becomes 6 | 1 = 7 before
                // updateChangedFlags.
                ButtonKt.ButtonContentLayout((String) this.second, (q1.S_2) this.third, (e_2) this.fourth, (s_2) this.fifth, (Function2) this.first, composer, v0.b_2.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 2:
                return CountryCodeSelectionScreenKt.lambda$315935951$lambda$0((String) this.first, (Map) this.second, (Function1) this.third, (Function1) this.fourth, (Modifier) this.fifth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return CreateAccountAppIntegrityScreenKt.lambda$1307327795$lambda$71(this.first, (String) this.second, (String) this.third, (String) this.fourth, (Modifier) this.fifth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return VideoQualitySettingsBottomSheetKt.lambda$1476698170$lambda$0((Modifier) this.fifth, (List) this.first, (VideoQuality) this.second, (Function1) this.third, (Function0) this.fourth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                // Cases 5 to 7 never read obj2, so a null second argument does not fail here.
                androidx.datastore.preferences.protobuf.n0_2.h((Modifier) this.fifth, (SwipeToAction) this.first, (SwipeToAction) this.second, (E.A_2) this.third, (D0.e_2) this.fourth, (Composer) obj, v0.b_2.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 6:
                // Cases 6 and 7 share the same slot layout except for fourth, which is an He.o_2
                // here and a D0.e_2 in case 7.
                BottomSheetLayoutKt.BottomSheetSlotLayout((Modifier) this.fifth, (p0_2) this.first, (He.o_2) this.second, (He.o_2) this.third, (He.o_2) this.fourth, (Composer) obj, v0.b_2.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 7:
                BottomSheetLayoutKt.BottomSheetLayout((Modifier) this.fifth, (p0_2) this.first, (He.o_2) this.second, (He.o_2) this.third, (D0.e_2) this.fourth, (Composer) obj, v0.b_2.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 8:
                return VideoPlayerKt.videoPlayerContent((ExoPlayer) this.first, (String) this.second, (Modifier) this.fifth, (Function1) this.third, (Function1) this.fourth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                // Bit 0 is set on secondInt here: a secondInt of 4 gives 4 | 1 = 5 before
                // updateChangedFlags, while firstInt goes through unchanged.
                int changedFlags = v0.b_2.updateChangedFlags(this.secondInt | 1);
                R.k0_2.c((q1.h_2) this.first, (Modifier) this.fifth, (q1.S_2) this.second, (Function1) this.third, this.firstInt, (Map) this.fourth, (Composer) obj, changedFlags);
                return Unit.INSTANCE;
            case 10:
                return ItemPickerKt.lambda$640741122$lambda$1$lambda$0(this.first, (List) this.second, (Function1) this.third, (Modifier) this.fifth, (String) this.fourth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return AddDeviceScreenKt.AddDeviceContentWrapper((Modifier) this.fifth, (String) this.first, (String) this.second, (Function0) this.third, (Function1) this.fourth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return ZoomableImageKt.zoomableImageOverload((String) this.first, (String) this.second, (Modifier) this.fifth, (d1.k_2) this.third, (ZoomableState) this.fourth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return CyveVioKt.CyveVio((TorleTorUser) this.first, (Modifier) this.fifth, (I0.d_2) this.second, (q1.I_2) this.third, (q1.I_2) this.fourth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return PendingMemberRowKt.pendingMemberRowWithDefaults((TorleTorUser) this.first, (PendingMemberStatus) this.second, (Function0) this.third, (Function0) this.fourth, (Modifier) this.fifth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            // Any kind outside 0 to 14, including negatives, lands here, so an unexpected kind is
            // not rejected but is handled as this case.
            default:
                return TombstoneKt.tombstoneEntry((TombstoneReason) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Modifier) this.fifth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
