/*
 * Acts as a java.util.function.Predicate whose kind picks between two tests: a runtime class check
 * against a stored Class, or a call to AccountManagerWrapper.invokePredicate with a stored s0_2.
 */
package app.data;

import A.s0_2;
import activity.ActivityViewModel;

import java.util.function.Predicate;

public final class ClassFilter implements Predicate {

    // 0 delegates to AccountManagerWrapper, otherwise target is a Class to match against
    public final int kind;

    public final Object target;

    public ClassFilter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        if (this.kind != 0) {
            Class clazz = (Class) this.target;
            // Because of this cast, a nonzero kind accepts only ActivityViewModel inputs or null.
            // Null passes the cast and then fails isInstance, so the test returns false.
            ActivityViewModel activityVM = (ActivityViewModel) obj;
            return clazz.isInstance(activityVM);
        }

        s0_2 scope = (s0_2) this.target;
        return AccountManagerWrapper.invokePredicate(scope, obj);
    }
}
