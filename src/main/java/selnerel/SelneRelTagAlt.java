package selnerel;

public abstract class SelneRelTagAlt {
    /**
     * Built identically to selneRelTag, so both hold the same string.
     */
    public static String selneRelTagAlt = "".concat("com.truth".concat("social.app.features.auth".concat("enticator.signin.recover".concat("credential.b"))));
}
