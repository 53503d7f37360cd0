/*
 * Holds a static tag string that is concatenated from fixed pieces when the class initializes.
 */
package selnerel;

public abstract class BaseTagHolder {
    public static String baseTag = "".concat("Q8".concat(".B")).concat("0");
}
