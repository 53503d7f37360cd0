/*
 * Holds one static, non-final route-name string that any code may reassign.
 */
package app.groups.members;

public abstract class GroupRoutes {

    public static java.lang.String routeName = "n9.s";
}
