/*
 * Holds a tag built from the same pieces as UpdateTagHolder, so the two strings are equal.
 */
package selnerel;

public abstract class UpdateTagHolderAlt {
    public static String updateTagAlt = "".concat("Q".concat("8")).concat(".U").concat("0");
}
