/*
 * One public, non-final static route string, with the same value as RouteConstantsC's.
 */
package app.timeline.bottomsheet;

public abstract class RouteConstantsD {
    public static String route = "Ka.J";
}
