/*
 * Holds a tag built from the same pieces as HostTagHolder, so the two strings are equal.
 */
package selnerel;

public abstract class HostTagHolderAlt {
    public static String hostTagAlt = "".concat("Q").concat("8").concat(".H");
}
