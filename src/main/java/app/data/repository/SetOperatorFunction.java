/*
 * Turns a stored id string into a UnaryOperator over a Set, using one of three ReactionsRepository
 * helpers chosen by the tag. apply passes the string first and the set second, and returns the
 * helper's result.
 */
package app.data.repository;

import java.util.Set;
import java.util.function.UnaryOperator;

public final class SetOperatorFunction implements UnaryOperator {
    public final int $id;
    public final String str;

    public SetOperatorFunction(String str, int i) {
        this.$id = i;
        this.str = str;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.$id;
        String str = this.str;
        // The cast comes before the switch, so every tag needs a Set argument. Tag 0 maps to
        // removeStatusIdSet, 1 to excludeId and anything else to withoutId.
        Set set = (Set) obj;
        switch (i) {
            case 0:
                return ReactionsRepository.removeStatusIdSet(str, set);
            case 1:
                return ReactionsRepository.excludeId(str, set);
            default:
                return ReactionsRepository.withoutId(str, set);
        }
    }
}
