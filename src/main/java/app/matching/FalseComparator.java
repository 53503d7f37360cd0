/*
 * Two-argument function that casts both arguments to Member and returns false; one shared instance
 * is exposed as INSTANCE.
 */
package app.matching;

import descriptors.Member;

import functions.TwoArgFunction;

public final class FalseComparator implements TwoArgFunction {
    public static final FalseComparator INSTANCE = new FalseComparator();

    // Never treats two members as matching.
    @Override // functions.TwoArgFunction
    public final Object invoke(Object p0, Object p1) {
        // The casts still throw ClassCastException when a non-null argument is not a Member.
        Member left = (Member) p0;
        Member right = (Member) p1;
        return Boolean.FALSE;
    }
}
