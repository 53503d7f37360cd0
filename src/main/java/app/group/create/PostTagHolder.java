package app.group.create;

/**
 * Holds the same tag as PostTagHolderAlt. TAG is public and reassignable.
 */
public abstract class PostTagHolder {
    public static String TAG = "b9.p";
}
