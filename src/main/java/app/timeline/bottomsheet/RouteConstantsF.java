/*
 * One public, non-final static route string, with the same value as RouteConstantsE's.
 */
package app.timeline.bottomsheet;

public abstract class RouteConstantsF {
    public static String route = "Ka.W";
}
