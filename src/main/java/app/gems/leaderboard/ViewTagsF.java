/*
 * Exposes a mutable public static String tag; any code may reassign it.
 */
package app.gems.leaderboard;

public abstract class ViewTagsF {
    public static String TAG = "W8.d";
}
