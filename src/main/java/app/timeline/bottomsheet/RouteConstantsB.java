/*
 * One public, non-final static route string, with the same value as RouteConstantsA's.
 */
package app.timeline.bottomsheet;

public abstract class RouteConstantsB {
    public static String route = "Ka.w";
}
