/*
 * Declares one callback that takes a priority and a continuation and returns an untyped result.
 */
package app.async;

import continuations.Resumption;

public interface TaskResolver {
    Object resolve(int priority, Resumption continuation);
}
