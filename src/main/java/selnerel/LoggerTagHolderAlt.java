/*
 * Holds a tag built from the same pieces as LoggerTagHolder, so the two strings are equal.
 */
package selnerel;

public abstract class LoggerTagHolderAlt {
    public static String loggerTagAlt = "".concat("Q".concat("8")).concat(".L").concat("0");
}
