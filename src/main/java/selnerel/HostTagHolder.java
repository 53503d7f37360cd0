/*
 * Holds a static host tag that is concatenated from fixed pieces when the class initializes.
 */
package selnerel;

public abstract class HostTagHolder {
    public static String hostTag = "".concat("Q").concat("8").concat(".H");
}
