/*
 * One two-argument function class whose behaviour is fixed by the kind passed to its constructor.
 * Most kinds forward a Composer and Integer to a no-argument composable, or two strings to an
 * event-details handler. Others fold job-like values, increment a counter, or pack fields into a
 * list through k0.a_2.c. Each branch casts without checks, so callers must pass argument types
 * that match the kind.
 */
package app.predictions.eventdetails;

import androidx.compose.runtime.Composer;

import app.chat.model.AdContext;
import app.groups.pendingrequests.GroupRequestPendingBottomSheetComposables;
import app.groups.pendingrequests.PendingRequestsScreenComposables;
import app.tv2.AddDeviceScreenComposables;
import app.tv2.PlusModalComposables;

import gg.x0_2;

import kotlin.jvm.functions.Function2;

import q1.F_2;
import q1.H_2;
import q1.h_2;

import xe.f_2;

public final class ListLambda
        implements Function2 {
    public final int kind;

    public ListLambda(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {


            // Every kind below 0 or above 28 lands here and returns field a of the B1.a_2 second
            // argument.
            default: {
                return ((B1.a_2) object2).a;
            }
            case 0:
                return EventDetailsComposables.presidentialWinner((Composer) object, (Integer) object2);
            case 1:
                return EventDetailsComposables.presidentialWinnerAlt((Composer) object, (Integer) object2);
            case 2:
                return EventDetailsComposables.nflGame((Composer) object, (Integer) object2);
            case 3:
                return EventDetailsComposables.tennisMatch((Composer) object, (Integer) object2);
            case 4:
                return EventDetailsScreenKt.onStringPair((String) object, (String) object2);
            case 5:
                return EventDetailsScreenKt.ignoreTwoStrings((String) object, (String) object2);
            case 6:
                return EventDetailsScreenKt.ignoreNav((AdContext) object, (String) object2);
            case 7:
                return EventDetailsScreenKt2.ignoreStringsSecond((String) object, (String) object2);
            case 8:
                return EventDetailsScreenKt2.ignoreStrings((String) object, (String) object2);
            case 9:
                // Adds one to the Integer first argument, so 4 becomes 5; a null would throw on
                // unboxing.
                return (Integer) object + 1;
            case 10:
                // Only an x0_2 element changes the accumulator; any other element passes it
                // through unchanged.
                if (((f_2) object2) instanceof x0_2) {
                    Integer num = object instanceof Integer ? (Integer) object : null;
                    // A non-Integer accumulator counts as 1, so it becomes 2. An accumulator of 3
                    // becomes 4, and an accumulator of exactly 0 is replaced by the element
                    // itself.
                    int intValue = num != null ? num.intValue() : 1;
                    object = intValue == 0 ? object2 : intValue + 1;
                }
                return object;
            case 11:
                x0_2 job = (x0_2) object;
                x0_2 job2 = object2 instanceof x0_2 ? (x0_2) object2 : null;
                // Keeps the first x0_2 seen: a non-null accumulator wins, otherwise the element is
                // used if it is an x0_2, else null. The accumulator is cast to x0_2, so it must be
                // null or an x0_2.
                return job == null ? job2 : job;
            case 12:
                mg.w_2 mut = (mg.w_2) object;
                x0_2 job3 = object2 instanceof x0_2 ? (x0_2) object2 : null;
                if (job3 != null) {
                    // Stores the result of u for mut.a in slot d of b and the job in the same slot
                    // of c, then advances d, which keeps both arrays aligned by index. Both arrays
                    // need room for every x0_2 element, or the index throws.
                    Object process = job3.u(mut.a);
                    Object[] values = mut.b;
                    int i = mut.d;
                    values[i] = process;
                    x0_2[] jobs = mut.c;
                    mut.d = i + 1;
                    jobs[i] = job3;
                }
                return mut;
            case 13:
                return AddDeviceScreenComposables.closeButton((Composer) object, (Integer) object2);
            case 14:
                return AddDeviceScreenComposables.icon((Composer) object, (Integer) object2);
            case 15:
                return PlusModalComposables.body((Composer) object, (Integer) object2);
            case 16:
                return PlusModalComposables.closeButton((Composer) object, (Integer) object2);
            case 17:
                return PlusModalComposables.sheet((Composer) object, (Integer) object2);
            case 18:
                return GroupRequestPendingBottomSheetComposables.Content((Composer) object, (Integer) object2);
            case 19:
                return PendingRequestsScreenComposables.TopBarNavigationIcon((Composer) object, (Integer) object2);
            case 20:
                return PendingRequestsScreenComposables.Placeholder((Composer) object, (Integer) object2);
            case 21:
                return PendingRequestsScreenComposables.EmptyBody((Composer) object, (Integer) object2);
            case 22:
                return PendingRequestsScreenComposables.BodyText((Composer) object, (Integer) object2);
            case 23: {
                E0.o_2 saved = (E0.o_2) object;
                h_2 x = (h_2) object2;
                // Builds a list of x.b followed by x.a run through H_2.a with the H_2.a saver and
                // the given E0.o_2.
                return k0.a_2.c(new Object[]{x.b, H_2.a(x.a, H_2.a, saved)});
            }
            case 24:
                // Returns field a of the second argument; the first argument is ignored.
                return ((B1.l) object2).a;
            case 25: {
                B1.p_2 floats = (B1.p_2) object2;
                Float f = floats.a;
                Float f2 = floats.b;
                // Packs the two Float fields in a-then-b order.
                return k0.a_2.c(new Float[]{f, f2});
            }
            case 26: {
                E0.o_2 saved3 = (E0.o_2) object;
                B1.q_2 longs = (B1.q_2) object2;
                F_2 saver6 = H_2.q;
                // Wraps each long field in C1.o_2 and passes both through H_2.a with saver H_2.q,
                // keeping a before b.
                return k0.a_2.c(new Object[]{H_2.a(new C1.o_2(longs.a), saver6, saved3), H_2.a(new C1.o_2(longs.b), saver6, saved3)});
            }
            case 27:
                // Returns field a of the u1.u_2 second argument and ignores the first.
                return ((u1.u_2) object2).a;
            case 28: {
                q1.n_2 namedValue = (q1.n_2) object2;
                E0.o_2 saved1 = (E0.o_2) object;
                // Pairs namedValue.a with namedValue.b run through H_2.a using saver H_2.i.
                return k0.a_2.c(new Object[]{namedValue.a, H_2.a(namedValue.b, H_2.i, saved1)});
            }
        }
    }
}
