package app.twofactor.enable;

/**
 * Holds a single public, non-final static string field, className, which any code can read or
 * reassign.
 */
public abstract class FileClassNameHolder3 {

    public static String className = "Kb.u";

}
