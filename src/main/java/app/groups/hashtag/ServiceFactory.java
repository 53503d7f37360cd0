/*
 * Content callback for the group hashtag screen that stores a large set of state, handlers and
 * actions. It later forwards them, with the receiver, composer and change flags, to one of two
 * GroupHashTagRoute bodies. The constructor used decides the mode: the first sets index 0 for
 * hashTagRouteContent, and the second sets index 1 for hashTagTruthsContent. Both constructors
 * fill the same fields, but the two Object fields hold different types per mode, so invoke casts
 * them according to index. Each body receives its values in the same order its constructor
 * accepted them.
 */
package app.groups.hashtag;

import He.n_2;
import He.o_2;

import I.p0_2;
import I.t_2;

import K.E_2;

import android.content.Context;

import v0.Z_2;
import v0.m_2;

public final class ServiceFactory implements o_2 {
    // Selects which of the two content bodies invoke() runs.
    public final int index;
    public final GroupHashTagState state;
    public final He.k_2 firstHandler;
    public final He.a_2 firstAction;
    public final He.k_2 secondHandler;
    public final E_2 listState;
    public final Context context;
    public final gd.a_2 navHandler;
    public final n_2 slot;
    public final He.a_2 secondAction;
    public final He.k_2 thirdHandler;
    public final He.k_2 fourthHandler;
    public final He.k_2 fifthHandler;
    public final He.k_2 sixthHandler;
    public final He.k_2 seventhHandler;
    public final He.k_2 eighthHandler;
    public final He.k_2 ninthHandler;
    public final He.k_2 tenthHandler;
    public final He.k_2 eleventhHandler;
    public final He.k_2 twelfthHandler;
    public final He.k_2 thirteenthHandler;
    public final He.k_2 fourteenthHandler;
    /**
     * In mode 0 this holds the extraHandler callback, and in mode 1 it holds the padding value;
     * invoke casts it back to He.k_2 or p0_2 to match.
     */
    public final Object firstExtra;
    /**
     * In mode 0 this holds the extraAction callback, and in mode 1 the extraState value; invoke
     * casts it to He.a_2 or Z_2.
     */
    public final Object secondExtra;

    public ServiceFactory(GroupHashTagState state, He.k_2 firstHandler, He.a_2 firstAction, He.k_2 secondHandler, E_2 listState, Context context, gd.a_2 navHandler, n_2 slot, He.a_2 secondAction, He.k_2 thirdHandler, He.k_2 fourthHandler, He.k_2 fifthHandler, He.k_2 sixthHandler, He.k_2 seventhHandler, He.k_2 eighthHandler, He.k_2 ninthHandler, He.k_2 tenthHandler, He.k_2 eleventhHandler, He.k_2 twelfthHandler, He.k_2 thirteenthHandler, He.k_2 fourteenthHandler, He.k_2 extraHandler, He.a_2 extraAction) {
        // Mode 0 keeps firstAction as the third argument and appends extraHandler and extraAction
        // after fourteenthHandler, the same order hashTagRouteContent receives them in.
        this.index = 0;
        this.state = state;
        this.firstHandler = firstHandler;
        this.firstAction = firstAction;
        this.secondHandler = secondHandler;
        this.listState = listState;
        this.context = context;
        this.navHandler = navHandler;
        this.slot = slot;
        this.secondAction = secondAction;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.sixthHandler = sixthHandler;
        this.seventhHandler = seventhHandler;
        this.eighthHandler = eighthHandler;
        this.ninthHandler = ninthHandler;
        this.tenthHandler = tenthHandler;
        this.eleventhHandler = eleventhHandler;
        this.twelfthHandler = twelfthHandler;
        this.thirteenthHandler = thirteenthHandler;
        this.fourteenthHandler = fourteenthHandler;
        this.firstExtra = extraHandler;
        this.secondExtra = extraAction;
    }

    public ServiceFactory(GroupHashTagState state, He.k_2 firstHandler, p0_2 padding, E_2 listState, Context context, gd.a_2 navHandler, n_2 slot, He.a_2 firstAction, He.k_2 secondHandler, He.k_2 thirdHandler, He.k_2 fourthHandler, He.k_2 fifthHandler, He.k_2 sixthHandler, He.k_2 seventhHandler, He.k_2 eighthHandler, He.k_2 ninthHandler, He.k_2 tenthHandler, He.k_2 eleventhHandler, He.k_2 twelfthHandler, He.k_2 thirteenthHandler, He.k_2 fourteenthHandler, He.a_2 secondAction, Z_2 extraState) {
        // Mode 1 puts padding third and moves firstAction after slot, so the same field names sit
        // in different parameter positions than in the first constructor. Swapping constructor
        // arguments here would deliver them to hashTagTruthsContent in the wrong positions.
        this.index = 1;
        this.state = state;
        this.firstHandler = firstHandler;
        this.firstExtra = padding;
        this.listState = listState;
        this.context = context;
        this.navHandler = navHandler;
        this.slot = slot;
        this.firstAction = firstAction;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.sixthHandler = sixthHandler;
        this.seventhHandler = seventhHandler;
        this.eighthHandler = eighthHandler;
        this.ninthHandler = ninthHandler;
        this.tenthHandler = tenthHandler;
        this.eleventhHandler = eleventhHandler;
        this.twelfthHandler = twelfthHandler;
        this.thirteenthHandler = thirteenthHandler;
        this.fourteenthHandler = fourteenthHandler;
        this.secondAction = secondAction;
        this.secondExtra = extraState;
    }

    @Override // He.o_2
    public final Object invoke(Object receiver, Object composer, Object changed) {
        int i = this.index;
        switch (i) {
            case 0:
                // The receiver must be a p0_2 here, and changed is unboxed, so a null or
                // non-Integer value fails before the body runs.
                return GroupHashTagRoute.hashTagRouteContent(this.state, this.firstHandler, this.firstAction, this.secondHandler, this.listState, this.context, this.navHandler, this.slot, this.secondAction, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.sixthHandler, this.seventhHandler, this.eighthHandler, this.ninthHandler, this.tenthHandler, this.eleventhHandler, this.twelfthHandler, this.thirteenthHandler, this.fourteenthHandler, (He.k_2) this.firstExtra, (He.a_2) this.secondExtra, (p0_2) receiver, (m_2) composer, ((Integer) changed).intValue());
            default:
                // Every index other than 0 reaches this branch, with the receiver cast to t_2;
                // only the second constructor sets index 1 and fills the fields this branch casts.
                return GroupHashTagRoute.hashTagTruthsContent(this.state, this.firstHandler, (p0_2) this.firstExtra, this.listState, this.context, this.navHandler, this.slot, this.firstAction, this.secondHandler, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.sixthHandler, this.seventhHandler, this.eighthHandler, this.ninthHandler, this.tenthHandler, this.eleventhHandler, this.twelfthHandler, this.thirteenthHandler, this.fourteenthHandler, this.secondAction, (Z_2) this.secondExtra, (t_2) receiver, (m_2) composer, ((Integer) changed).intValue());
        }
    }
}
