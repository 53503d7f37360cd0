/*
 * One public, non-final static route string, with the same value as RouteConstantsB's.
 */
package app.timeline.bottomsheet;

public abstract class RouteConstantsA {
    public static String route = "Ka.w";
}
