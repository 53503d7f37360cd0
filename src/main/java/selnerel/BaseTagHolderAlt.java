/*
 * Holds a tag built from the same pieces as BaseTagHolder, so the two strings are equal.
 */
package selnerel;

public abstract class BaseTagHolderAlt {
    public static String baseTagAlt = "".concat("Q8".concat(".B")).concat("0");
}
