/*
 * Holds a tag built from the same pieces as IndexTagHolder, so the two strings are equal.
 */
package selnerel;

public abstract class IndexTagHolderAlt {
    public static String indexTagAlt = "".concat("Q").concat("8").concat(".i").concat("0");
}
