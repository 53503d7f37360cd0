/*
 * Holds a static index tag that is concatenated from fixed pieces when the class initializes.
 */
package selnerel;

public abstract class IndexTagHolder {
    public static String indexTag = "".concat("Q").concat("8").concat(".i").concat("0");
}
