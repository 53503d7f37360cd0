/*
 * Mutable holder for two e_2 references, first and second, with no logic of its own.
 */
package app.actionbar;

import D0.e_2;

public final class ReactionPairHolder {

    public e_2 first;

    public e_2 second;
}
