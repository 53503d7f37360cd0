/*
 * Holds a static tag assembled by nested concatenation of fixed fragments when the class loads.
 */
package selnerel;

public abstract class SelneRelTag {
    public static String selneRelTag = "".concat("com.truth".concat("social.app.features.auth".concat("enticator.signin.recover".concat("credential.b"))));
}
