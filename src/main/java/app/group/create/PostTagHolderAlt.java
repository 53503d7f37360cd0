package app.group.create;

/**
 * Holds the same tag as PostTagHolder. TAG is public and reassignable.
 */
public abstract class PostTagHolderAlt {
    public static String TAG = "b9.p";
}
