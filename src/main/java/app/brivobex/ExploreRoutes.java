/*
 * Holds one static, non-final route-name string that any code may reassign.
 */
package app.brivobex;

public abstract class ExploreRoutes {

    public static java.lang.String routeName = "nb.t";
}
