/*
 * One public, non-final static route string, with the same value as RouteConstantsG's.
 */
package app.timeline.bottomsheet;

public abstract class RouteConstantsH {
    public static String route = "Ka.e";
}
