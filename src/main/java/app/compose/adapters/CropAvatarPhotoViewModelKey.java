package app.compose.adapters;

/**
 * Non-final, so it can be reassigned. It holds the same value as CropAvatarPhotoViewModelKeys.
 */
public abstract class CropAvatarPhotoViewModelKey {
   // Class name used as a lookup key.
   public static String className = "I6.p";
}
