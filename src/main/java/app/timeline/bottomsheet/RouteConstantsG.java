/*
 * One public, non-final static route string, with the same value as RouteConstantsH's.
 */
package app.timeline.bottomsheet;

public abstract class RouteConstantsG {
    public static String route = "Ka.e";
}
