/*
 * Builds androidx Person objects from user records for notifications, and publishes or removes
 * conversation dynamic shortcuts tied to those users. fromTorleTorUser, reached directly or
 * through getPerson, loads the user's static avatar through Coil with a circle crop and turns it
 * into the Person's icon. That Person goes to publishShortcut together with the same user, so the
 * shortcut carries the person, its icon and a view intent to the user's acct path. removeShortcuts
 * drops the existing dynamic shortcuts whose ids match a caller predicate. Shortcut failures are
 * caught and printed rather than thrown.
 */
package app.push.notifications

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import androidx.core.app.Person
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import coil.request.ImageRequest
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.torletor.core.data.models.TorleTorUser
import buildinfo.AppBuildInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import javax.inject.Inject

class AndroidPersonManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appBuildInfo: AppBuildInfo,
) {

    private companion object {
        private const val SHORTCUTS_AUTHORITY = "app.example"

        // Adds the avatar transformation to the image request
        val configure: (ImageRequest.Builder) -> ImageRequest.Builder = {
            it.transformations(CircleCropTransformation())
        }
    }

    /**
     * The shortcut id is user.id, so pushing again for the same user updates that shortcut instead
     * of adding another; a null rank keeps the default rank.
     */
    fun publishShortcut(user: TorleTorUser, person: Person, rank: Int?) {
        kotlin.runCatching {
            // A Person without a name yields empty short and long labels.
            val name = person.name?.toString() ?: ""
            val uri = Uri.parse("https://$SHORTCUTS_AUTHORITY")
            val shortcut = ShortcutInfoCompat.Builder(context, user.id).apply {
                setPersons(arrayOf(person))
                setIcon(person.icon)
                rank?.let { setRank(it) }
                setShortLabel(name)
                setLongLabel(name)
                setCategories(setOf("com.torletor.app.category.TEXT_SHARE_TARGET"))
                setIntents(
                    arrayOf(
                        android.content.Intent(Intent.ACTION_VIEW)
                            .setDataAndNormalize(
                                uri.buildUpon()
                                    .encodedPath("/@${user.acct}")
                                    .build()
                            )
                    )
                )
                setLongLived(true)
                setIsConversation()
            }.build()
            // Any exception from building or pushing is only printed, never rethrown.
            ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * The predicate receives each shortcut id, which is the user id for shortcuts published by
     * publishShortcut.
     */
    fun removeShortcuts(shouldRemove: (String) -> Boolean) {
        kotlin.runCatching {
            val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(context)
            // Only dynamic shortcuts whose id passes the predicate are removed; if none match, an
            // empty id list is passed.
            shortcuts
                .filter(ShortcutInfoCompat::isDynamic)
                .map(ShortcutInfoCompat::getId)
                .filter { shortId -> shouldRemove(shortId) }
                .let { shortcutIds ->
                    context.getSystemService(ShortcutManager::class.java)!!
                        .removeDynamicShortcuts(shortcutIds)
                }
        }.onFailure {
            it.printStackTrace()
            // Unlike publishShortcut, failures here are also reported to Crashlytics.
            Firebase.crashlytics.recordException(it)
        }
    }

    /**
     * A null user gives a placeholder Person whose name and key are the literal string "null".
     */
    suspend fun fromTorleTorUser(user: TorleTorUser?): Person {
        if (user == null) {
            return Person.Builder().apply {
                setName("null")
                setIcon(null)
                setUri(null)
                setKey("null")
                setBot(false)
                setImportant(false)
            }.build()
        }
        // An exception while loading the avatar is printed and leaves the icon null, so the Person
        // is still built without one.
        val icon = user.runCatching {
            loadBitmap(user.avatarStatic, configure)
                ?.let { bitmap ->
                    IconCompat.createWithBitmap(bitmap)
                }
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
        return Person.Builder().apply {
            setName(user.getDisplayNameOrAcct())
            setIcon(icon)
            setUri(null)
            // Keyed by user id, the same value used as the shortcut id.
            setKey(user.id)
            setBot(false)
            setImportant(false)
        }.build()
    }

    /** The Person of [user] for a notification; a null user gives a placeholder Person. */
    suspend fun getPerson(user: TorleTorUser?): Person = fromTorleTorUser(user)

    /**
     * Loads the image at [url] into a bitmap through the app's image loader; null for no url or
     * a failed load.
     */
    suspend fun loadBitmap(
        url: String?,
        configure: (ImageRequest.Builder) -> ImageRequest.Builder = { it },
    ): Bitmap? {
        // A null or blank url returns before any request is made.
        if (url.isNullOrBlank()) return null
        // Hardware bitmaps are disabled so the decoded image is a software bitmap for the icon.
        val request = configure(ImageRequest.Builder(context).data(url).allowHardware(false)).build()
        // Any non-success result, such as an error, gives null.
        val result = context.imageLoader.execute(request) as? SuccessResult ?: return null
        return result.drawable.toBitmap()
    }
}
