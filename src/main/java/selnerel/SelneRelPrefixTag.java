package selnerel;

public abstract class SelneRelPrefixTag {
    /**
     * Same prefix as selneRelTag, but ending in ".c" instead of ".b".
     */
    public static String selneRelPrefixTag = "".concat("com.truth".concat("social.app.features.auth".concat("enticator.signin.recover".concat("credential.c"))));
}
