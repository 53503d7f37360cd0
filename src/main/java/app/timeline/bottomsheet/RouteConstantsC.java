/*
 * One public, non-final static route string, with the same value as RouteConstantsD's.
 */
package app.timeline.bottomsheet;

public abstract class RouteConstantsC {
    public static String route = "Ka.J";
}
