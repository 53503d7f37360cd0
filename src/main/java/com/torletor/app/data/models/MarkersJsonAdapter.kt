/*
 * Reads and writes Markers as a JSON object with five optional marker keys. fromJson reads each
 * key through one shared Marker adapter and clears that key's bit in mask0. If all five keys
 * appeared, it calls the primary constructor. Otherwise it reflectively calls the constructor
 * Kotlin provides for default arguments and passes the mask, so each property whose bit is still
 * set takes its null default. That constructor is looked up once and kept in a volatile field.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MarkersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Markers>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "notifications",
        "home",
        "notifications_likes_retruths",
        "notifications_mentions",
        "notifications_followers"
    )

    /**
     * Typed Marker? because all five properties are nullable, and this one instance serves every
     * key.
     */
    private val markerAdapter: JsonAdapter<Marker?> = moshi.adapter(Marker::class.java, emptySet(), "notifications")

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Markers)") }

    /**
     * Volatile, so a constructor found on one thread is seen by other threads. If two threads
     * race, the lookup simply runs twice and gives an equivalent constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<Markers>? = null

    override fun fromJson(reader: JsonReader): Markers {
        reader.beginObject()
        var notifications: Marker? = null
        var home: Marker? = null
        var notificationsLikesAndReTruths: Marker? = null
        var notificationsMentions: Marker? = null
        var notificationsFollowers: Marker? = null
        // All bits start set, meaning "use the default". Reading a key clears its bit: 0x1 for
        // notifications, 0x2 for home, 0x4, 0x8, and 0x10 for followers.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    notifications = markerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    home = markerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    notificationsLikesAndReTruths = markerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    notificationsMentions = markerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    notificationsFollowers = markerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // All five properties were present, so the primary constructor can be used directly.
        if (mask0 == -32) {
            // The value -32 is -1 with bits 0x1 through 0x10 cleared, that is, -1 and 0x1F.inv().
            return Markers(
                notifications = notifications,
                home = home,
                notificationsLikesAndReTruths = notificationsLikesAndReTruths,
                notificationsMentions = notificationsMentions,
                notificationsFollowers = notificationsFollowers,
            )
        }
        // Reached when at least one key was absent. For example, with only home present, mask0 is
        // -1 and 0x2.inv(), which is -3, so the other four properties take their defaults.
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
            // The parameter types are five Markers, then the Int mask, then the
            // DEFAULT_CONSTRUCTOR_MARKER type, which matches the default-arguments constructor.
            // Any change to the properties of Markers must be mirrored here.
            localConstructor = Markers::class.java.getDeclaredConstructor(
                Marker::class.java, Marker::class.java,
                Marker::class.java, Marker::class.java, Marker::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            cachedConstructor = localConstructor
        }
        // The trailing null fills the marker parameter. Reflection errors from newInstance are not
        // caught here and reach the caller.
        return localConstructor!!.newInstance(
            notifications,
            home,
            notificationsLikesAndReTruths,
            notificationsMentions,
            notificationsFollowers,
            mask0,
            null
        )
    }

    /**
     * All five names are written every time, each followed by whatever markerAdapter writes for
     * that property, null included.
     */
    override fun toJson(writer: JsonWriter, value_: Markers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notifications")
        markerAdapter.toJson(writer, value_.notifications)
        writer.name("home")
        markerAdapter.toJson(writer, value_.home)
        writer.name("notifications_likes_retruths")
        markerAdapter.toJson(writer, value_.notificationsLikesAndReTruths)
        writer.name("notifications_mentions")
        markerAdapter.toJson(writer, value_.notificationsMentions)
        writer.name("notifications_followers")
        markerAdapter.toJson(writer, value_.notificationsFollowers)
        writer.endObject()
    }
}
