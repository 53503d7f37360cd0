/*
 * Adapts a stored Function1 to a java.util.function.Predicate for RecentSearchesRepository. Tag 0
 * expects a StringFunction and calls matchesFilter; any other tag expects a DispatchFunction and
 * calls matchesFunction, each with the function and the tested object.
 */
package app.data.repository;

import He.Function1;
import app.ui.support.DispatchFunction;

import java.util.function.Predicate;

public final class SetPredicateFunction implements Predicate {

    public final int $id;

    public final Function1 arg;

    public SetPredicateFunction(Function1 function1, int i) {
        this.$id = i;
        this.arg = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {

        int i = this.$id;

        // Cast inside each branch, so a function of the wrong kind throws ClassCastException when
        // test runs, not when the predicate is built.
        Function1 function1 = this.arg;

        switch (i) {
            case 0:
                return RecentSearchesRepository.matchesFilter((StringFunction) function1, obj);
            default:
                return RecentSearchesRepository.matchesFunction((DispatchFunction) function1, obj);
        }
    }

}
