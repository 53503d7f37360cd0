/*
 * Holds one static, non-final route-name string with the same value as ExploreRoutes.
 */
package app.brivobex;

public abstract class SearchRoutes {

    public static java.lang.String routeName = "nb.t";
}
