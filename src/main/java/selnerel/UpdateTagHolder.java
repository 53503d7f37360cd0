/*
 * Holds a static update tag that is concatenated from fixed pieces when the class initializes.
 */
package selnerel;

public abstract class UpdateTagHolder {
    public static String updateTag = "".concat("Q".concat("8")).concat(".U").concat("0");
}
