package selnerel;

public abstract class SelneRelPrefixTagAlt {
    /**
     * Built identically to selneRelPrefixTag, so both hold the same string.
     */
    public static String selneRelPrefixTagAlt = "".concat("com.truth".concat("social.app.features.auth".concat("enticator.signin.recover".concat("credential.c"))));
}
