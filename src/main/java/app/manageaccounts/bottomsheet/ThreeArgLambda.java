/*
 * Captures a list or placeholder, four Function0 callbacks, an He.k_2 and a label as one
 * Function3. Its invoke(scope, composer, bits) builds either a bottom-sheet item (caseIndex 0) or
 * a media upload card (caseIndex 1). The scope argument is cast to a different type in each
 * branch, and both branches return the callee's result.
 */
package app.manageaccounts.bottomsheet;

import He.Function0;
import He.Function3;

import I.t_2;
import I.y_2;

import java.util.List;

import app.chat.model.StatusPlaceholder;

import brisania.BrisaNiaSideSheetKt;

import v0.Composer;

public final class ThreeArgLambda implements Function3 {
    /**
     * Holds a List when built by the first constructor and a StatusPlaceholder when built by the
     * second; each branch casts it to match.
     */
    public final Object list;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final Function0 fourth;
    public final String label;
    public final He.k_2 fifth;
    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    public ThreeArgLambda(
            Function0 first, Function0 second, Function0 third,
            Function0 fourth, He.k_2 fifth, String label, List list
    ) {
        caseIndex = 0;
        this.list = list;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.label = label;
        this.fifth = fifth;
    }

    public ThreeArgLambda(
            StatusPlaceholder entry, He.k_2 onEntryRemove, Function0 first,
            Function0 second, Function0 third, Function0 fourth, String label
    ) {
        caseIndex = 1;
        this.list = entry;
        this.fifth = onEntryRemove;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object bits) {
        switch (caseIndex) {
            case 0: {
                // Call order differs from constructor order: list moves to the front and fifth
                // goes after label.
                return ManageAccountsBottomSheetContentKt.bottomSheetItemContent((List)list,
                        first, second, third, fourth, label, fifth,
                        (y_2)scope, (Composer)composer, (Integer)bits);
            }
            // Only the StatusPlaceholder constructor sets caseIndex 1, so this branch serves
            // exactly those objects, passing its arguments in constructor order.
            default: {
                return BrisaNiaSideSheetKt.mediaUploadCard(
                        (StatusPlaceholder)list, fifth,
                        first, second, third, fourth, label,
                        (t_2)scope, (Composer)composer, (Integer)bits);
            }
        }
    }
}
