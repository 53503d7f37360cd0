/*
 * Holds a static logger tag that is concatenated from fixed pieces when the class initializes.
 */
package selnerel;

public abstract class LoggerTagHolder {
    public static String loggerTag = "".concat("Q".concat("8")).concat(".L").concat("0");
}
