/*
 * Holds two static Set<String> constants of sport keywords, built once when the class loads.
 */
package app.dispatch.ac;

import java.util.Set;

public abstract class SportsTags {
    public static final Set<String> tennisMmaBoxingTags = ue.n_2.c0(new String[]{"tennis", "mma", "boxing"});
    public static final Set<String> golfTags = k0.c_2.D("golf");
}
