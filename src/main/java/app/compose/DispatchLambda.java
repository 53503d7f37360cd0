/*
 * Serves as the restart callback for many composables. Each instance captures three untyped object
 * slots and two ints, and invoke re-calls the composable that kind selects with those values. Each
 * case casts the slots to its target's parameter types. The constructor overloads differ only in
 * which argument lands in which slot, so the overload and kind must match that case's casts, or
 * invoke throws ClassCastException. Most cases return the target's result, but cases 2, 4, 10 and
 * 11 call their target directly, ignore p1 and return Unit.INSTANCE.
 */
package app.compose;

import I.p0_2;

import I0.f_2;

import M.J_2;
import M.V_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.timeline.components.TruthStatusKt;
import app.timeline.components.ViewRepliesBarKt;

import R.k0_2;

import app.groups.components.GroupCardKt;

import com.torletor.core.data.models.FeatureMetadata;
import com.torletor.core.data.models.LiveShow;
import com.torletor.core.data.models.TorleTorUser;
import com.torletor.core.data.models.alerts.Alert;
import com.torletor.core.data.models.groups.GroupRelationship;
import com.torletor.core.data.models.groups.GroupVisibility;
import com.torletor.core.data.models.groups.TruthGroup;
import com.torletor.core.ui.timeline.state.StatusSort;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.basic.ZoomableKt;
import app.ui.basic.ZoomableState;

import q1.S_2;

import r0.P0_2;

/**
 * Restart lambda shared by several composables; {@code kind} selects which one is re-invoked
 * with the captured arguments.
 */
public final class DispatchLambda implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 25 runs the default branch.
     */
    public final int kind;
    public final Object first;
    /**
     * Its role depends on kind. In cases 2 and 10 it is the changed flags passed to
     * updateChangedFlags, in cases 4 and 11 it is a plain argument, and elsewhere it goes through
     * to the wrapper beside secondInt.
     */
    public final int firstInt;
    public final Object second;
    public final Object third;
    /**
     * Mirrors firstInt: it is the changed flags for cases 4 and 11 and a trailing int argument for
     * cases 2 and 10.
     */
    public final int secondInt;

    /**
     * Fixes kind at 4. Its argument order (first, firstInt, second, third) matches the call in
     * case 4, where firstInt sits between two object arguments.
     */
    public DispatchLambda(Object first, int firstInt, V_2 second, D0.e_2 third, int secondInt) {
        this.kind = 4;
        this.first = first;
        this.firstInt = firstInt;
        this.second = second;
        this.third = third;
        this.secondInt = secondInt;
    }

    /**
     * Differs from the next overload only in the positions of the Modifier and Function0
     * parameters. Both store the Modifier in first and the Function0 in second, the layout that
     * cases such as 1, 7 and 8 cast.
     */
    public DispatchLambda(Object third, Function0 second, Modifier first, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.third = third;
        this.second = second;
        this.first = first;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public DispatchLambda(Object third, Modifier first, Function0 second, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Stores the Modifier in first and leaves second and third untyped. This fits cases such as 5,
     * 9 and 12, which cast first to Modifier and the other two slots to different types.
     */
    public DispatchLambda(Object second, Object third, Modifier first, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Takes the three slots in declaration order with no typing. This fits cases where first is
     * not a Modifier, such as 3, 15 and 18.
     */
    public DispatchLambda(Object first, Object second, Object third, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    // the boolean only distinguishes this overload, which takes the first two objects swapped
    public DispatchLambda(Object second, Object first, Object third, int firstInt, int secondInt, int kind, boolean flag) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes kind at 11 and types each slot as case 11 casts it: String, S_2 and He.k_2. That case
     * passes firstInt as an argument and secondInt as the changed flags.
     */
    public DispatchLambda(String first, S_2 second, He.k_2 third, int firstInt, int secondInt) {
        this.kind = 11;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * p0 is cast to Composer in every case. Where p1 is unboxed it goes last to the target, so a
     * null p1 throws NullPointerException there.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
        case 0: {
            int p1int = ((Integer) p1).intValue();
            return TruthNavDrawerKt.GemsBannerWrapper((Modifier) this.first, (Function0) this.second, (FeatureMetadata) this.third, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        case 1: {
            int p1int = ((Integer) p1).intValue();
            return alertdescription.AlertDescription.AlertContentEntry((Alert) this.third, (Modifier) this.first, (Function0) this.second, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        case 2: {
            // Unlike the wrapper cases, this one ignores p1. The flags come from firstInt with its
            // lowest bit forced on (a captured 6 becomes 7 before updateChangedFlags), and
            // secondInt follows as a further int.
            Composer composer = (Composer) p0;
            I.d_2.a((Modifier) this.first, (f_2) this.second,
                    (D0.e_2) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
            return Unit.INSTANCE;
        }
        case 3: {
            int p1int = ((Integer) p1).intValue();
            return countrycode.CountryCodeSelectionScreen.routeDefault((countrycode.CountryCodeSelectionScreen) this.first,
                    (countrycode.CountryCodeSelectionViewModel) this.second, (He.k_2) this.third, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        case 4: {
            Composer composer = (Composer) p0;
            // The argument order differs from case 2: firstInt is passed second as data and
            // secondInt supplies the flags, so a captured 0 becomes 1.
            J_2.f(this.first, this.firstInt, (V_2) this.second,
                    (D0.e_2) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
            return Unit.INSTANCE;
        }
        case 5: {
            int p1int = ((Integer) p1).intValue();
            return app.timeline.components.TruthRepliedToKt.TruthRepliedTo((app.feed.items.TruthStatusState) this.second,
                    (Modifier) this.first, (S_2) this.third, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        case 6: {
            int p1int = ((Integer) p1).intValue();
            return TruthStatusKt.viewTruthDetailsLinkWrapper((Modifier) this.first, (String) this.second,
                    (p0_2) this.third, this.firstInt, this.secondInt, (Composer) p0, p1int);
        }
        case 7: {
            int p1int = ((Integer) p1).intValue();
            return ViewRepliesBarKt.ViewRepliesBarWithFlags((app.feed.items.TruthStatusState) this.third, (Modifier) this.first,
                    (Function0) this.second, this.firstInt, this.secondInt, (Composer) p0, p1int);
        }
        case 8: {
            int p1int = ((Integer) p1).intValue();
            return app.timeline.details.TruthDetailSortRow.sortRow((StatusSort) this.third, (Function0) this.second,
                    (Modifier) this.first, this.firstInt, this.secondInt, (Composer) p0, p1int);
        }
        case 9: {
            int p1int = ((Integer) p1).intValue();
            return app.scroll.ScrollBehaviorBoxKt.scrollBehaviorBox((P0_2) this.second,
                    (Modifier) this.first, (He.o_2) this.third, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        case 10: {
            Composer composer = (Composer) p0;
            // Follows the same pattern as case 2: firstInt with bit 1 set becomes the flags, and
            // secondInt is passed after them.
            t2.a_2.m((Modifier) this.first,
                    (Pc.c_2) this.second, (d1.k_2) this.third,
                    composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
            return Unit.INSTANCE;
        }
        case 11: {
            Composer composer = (Composer) p0;
            // Here firstInt comes before the Composer as data, and secondInt with bit 1 set
            // becomes the flags.
            k0_2.d((String) this.first,
                    (S_2) this.second, (He.k_2) this.third, this.firstInt,
                    composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
            return Unit.INSTANCE;
        }
        case 12: {
            int p1int = ((Integer) p1).intValue();
            return app.messaging.VerticalStatusOverlayKt.VerticalStatusOverlayPreview((app.feed.items.TruthStatusState) this.second,
                    (He.k_2) this.third, (Modifier) this.first, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        case 13: {
            int p1int = ((Integer) p1).intValue();
            return app.timeline.feeds.LiveCarouselChipStrip.chipStrip((List) this.third, (Function0) this.second,
                    (Modifier) this.first, this.firstInt, this.secondInt, (Composer) p0, p1int);
        }
        case 14: {
            int p1int = ((Integer) p1).intValue();
            return app.timeline.feeds.LiveCarouselChipStrip.liveChip((LiveShow) this.third, (Function0) this.second,
                    (Modifier) this.first, this.firstInt, this.secondInt, (Composer) p0, p1int);
        }
        case 15: {
            int p1int = ((Integer) p1).intValue();
            // In this case first holds the TruthGroup rather than a Modifier, and third is cast to
            // Set.
            return GroupCardKt.GroupHeader((TruthGroup) this.first, (GroupRelationship) this.second, (Set) this.third,
                    this.firstInt, this.secondInt, (Composer) p0, p1int);
        }
        case 16: {
            int p1int = ((Integer) p1).intValue();
            return app.drafts.DraftsScreenKt.draftsTopBarContent((N.G_2) this.second, (List) this.third,
                    (Modifier) this.first, this.firstInt, this.secondInt, (Composer) p0, p1int);
        }
        case 17: {
            int p1int = ((Integer) p1).intValue();
            return app.timeline.actions.ComposePollViewKt.composePoll((app.galtanex.PollState) this.second,
                    (app.timeline.actions.PollActionListener) this.third, (Modifier) this.first, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        case 18: {
            int p1int = ((Integer) p1).intValue();
            return app.schedule.ScheduleTruthScreen.screenContent((app.schedule.ScheduleTruthScreen) this.first,
                    (He.k_2) this.second, (app.schedule.ScheduleTruthViewModel) this.third,
                    this.firstInt, this.secondInt, (Composer) p0, p1int);
        }
        case 19: {
            int p1int = ((Integer) p1).intValue();
            return ZoomableKt.ZoomableWrapper((Modifier) this.first, (ZoomableState) this.second,
                    (Function2) this.third, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        case 20: {
            int p1int = ((Integer) p1).intValue();
            return app.prediction.SytaToProfileHeaderKt.groupProfileHeader((String) this.second, (String) this.third,
                    (Modifier) this.first, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        case 21: {
            int p1int = ((Integer) p1).intValue();
            // second is passed without a cast, so any object in that slot is accepted here.
            return app.ui.TruthFabKt.FabAvatar(this.second, (P0.S_2) this.third,
                    (Modifier) this.first, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        case 22: {
            int p1int = ((Integer) p1).intValue();
            return app.groups.report.GroupProfileVisibilityInfoBottomSheetContent.showVisibilityInfoSheet(
                    (GroupVisibility) this.third, (Function0) this.second,
                    (Modifier) this.first, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        case 23: {
            int p1int = ((Integer) p1).intValue();
            return com.torletor.app.common.components.component.misc.MiscComponentsKt.callbackContent(
                    (He.k_2) this.second, (Modifier) this.first,
                    (He.k_2) this.third, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        case 24: {
            int p1int = ((Integer) p1).intValue();
            return pendingmembers.GroupHasPendingRequestsRowKt.groupHasPendingRequestsRowWithDefaults(
                    (app.query.PendingMembers) this.third, (Function0) this.second,
                    (Modifier) this.first, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        case 25: {
            int p1int = ((Integer) p1).intValue();
            return app.profile.components2.UserProfileSubHeaderKt.profileAvatar(
                    (TorleTorUser) this.second, (He.k_2) this.third,
                    (Modifier) this.first, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        // Kind 26 and any other unlisted value land here. first is cast to StatusSort rather than
        // Modifier, so the instance must hold a StatusSort in that slot.
        default: {
            int p1int = ((Integer) p1).intValue();
            return app.ui.singletons.TruthSortBottomSheetContentKt.sortSheetWrapper(
                    (Function0) this.second, (StatusSort) this.first,
                    (He.k_2) this.third, this.firstInt, this.secondInt,
                    (Composer) p0, p1int);
        }
        }
    }
}
