/*
 * One public, non-final static route string, with the same value as RouteConstantsF's.
 */
package app.timeline.bottomsheet;

public abstract class RouteConstantsE {
    public static String route = "Ka.W";
}
