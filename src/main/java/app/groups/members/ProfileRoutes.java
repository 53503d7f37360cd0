/*
 * Holds one static, non-final route-name string equal to GroupRoutes'.
 */
package app.groups.members;

public abstract class ProfileRoutes {

    public static java.lang.String routeName = "n9.s";
}
