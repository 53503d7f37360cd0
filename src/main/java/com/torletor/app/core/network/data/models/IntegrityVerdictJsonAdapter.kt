/*
 * Converts IntegrityVerdict to and from JSON in the form of a Moshi-generated adapter. Each
 * property gets its own delegate adapter, built once from the Moshi instance. fromJson fills
 * nullable locals and clears one bit of mask0 for each member it sees. If all seven members
 * appeared, it calls the primary constructor; if any were missing, it uses Kotlin's defaults
 * constructor, which is looked up reflectively and cached. writeValue always emits all seven
 * members in a fixed order.
 */
package com.torletor.app.core.network.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class IntegrityVerdictJsonAdapter(moshi: Moshi) : JsonAdapter<IntegrityVerdict>() {

    /**
     * The order of these names fixes the indices that selectName returns, so when branches 0 to 6
     * below must stay aligned with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "app_recognition",
            "device_recognition",
            "device_activity_level",
            "app_licensing",
            "play_protect",
            "apps_detected",
            "nonce_match"
        )

    private val appRecognitionAdapter: JsonAdapter<AppRecognition> =
        moshi.adapter(AppRecognition::class.java, emptySet(), "appRecognition")

    /**
     * Types.newParameterizedType builds the List<DeviceRecognition> type, so Moshi returns a list
     * adapter that decodes each element with the enum adapter.
     */
    private val deviceRecognitionAdapter: JsonAdapter<List<DeviceRecognition>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DeviceRecognition::class.java),
            emptySet(),
            "deviceRecognition"
        )

    private val deviceActivityLevelAdapter: JsonAdapter<DeviceActivityLevel> =
        moshi.adapter(DeviceActivityLevel::class.java, emptySet(), "deviceActivityLevel")

    private val appLicensingAdapter: JsonAdapter<AppLicensing> =
        moshi.adapter(AppLicensing::class.java, emptySet(), "appLicensing")

    private val playProtectAdapter: JsonAdapter<PlayProtect> =
        moshi.adapter(PlayProtect::class.java, emptySet(), "playProtect")

    private val appsDetectedAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "appsDetected")

    private val nonceMatchAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "nonceMatch")

    @Volatile
    private var constructorRef: Constructor<IntegrityVerdict>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(IntegrityVerdict)"
    }

    override fun fromJson(reader: JsonReader): IntegrityVerdict {
        // mask0 starts with all 32 bits set. Reading member i clears bit i, so any bit still set
        // marks a parameter that must take its Kotlin default.
        var mask0 = -1
        var appRecognition: AppRecognition? = null
        var deviceRecognition: List<DeviceRecognition>? = null
        var deviceActivityLevel: DeviceActivityLevel? = null
        var appLicensing: AppLicensing? = null
        var playProtect: PlayProtect? = null
        var appsDetected: List<String>? = null
        // Unlike the other locals, this one starts at false rather than null. When nonce_match is
        // absent its bit stays set, and the defaults constructor supplies the property default
        // anyway.
        var nonceMatch: Boolean? = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appRecognition = appRecognitionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appRecognition", "app_recognition", reader)
                    // Clearing bit 0 records that app_recognition was present. A repeated member
                    // overwrites the value and clears the same bit again.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    deviceRecognition = deviceRecognitionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceRecognition", "device_recognition", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    deviceActivityLevel = deviceActivityLevelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "deviceActivityLevel",
                            "device_activity_level",
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    appLicensing = appLicensingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appLicensing", "app_licensing", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    playProtect = playProtectAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playProtect", "play_protect", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    appsDetected = appsDetectedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appsDetected", "apps_detected", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    nonceMatch = nonceMatchAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nonceMatch", "nonce_match", reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with bits 0 to 6 cleared, meaning every member was present and non-null, so
        // the !! assertions hold and the primary constructor is safe to call. Example: JSON
        // lacking only play_protect leaves bit 4 set, giving mask0 = -112, and the else branch
        // runs.
        if (mask0 == -128) {
            return IntegrityVerdict(
                appRecognition!!,
                deviceRecognition!!,
                deviceActivityLevel!!,
                appLicensing!!,
                playProtect!!,
                appsDetected!!,
                nonceMatch!!,
            )
        } else {
            // For a class with default parameters, Kotlin generates a synthetic constructor that
            // takes the seven values plus an int bitmask and a DefaultConstructorMarker. A set bit
            // in the mask tells it to use that parameter's default instead of the value passed.
            val localConstructor: Constructor<IntegrityVerdict> =
                constructorRef ?: IntegrityVerdict::class.java.getDeclaredConstructor(
                    AppRecognition::class.java,
                    List::class.java,
                    DeviceActivityLevel::class.java,
                    AppLicensing::class.java,
                    PlayProtect::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // Locals for absent members are still null here, which is harmless because their set
            // bits make the constructor ignore them. The trailing null fills the marker parameter.
            val result = localConstructor.newInstance(
                appRecognition,
                deviceRecognition,
                deviceActivityLevel,
                appLicensing,
                playProtect,
                appsDetected,
                nonceMatch,
                mask0,
                null,
            )
            return result
        }
    }

    /**
     * Every property is written, defaults included, so a decoded verdict re-serializes with all
     * seven keys in options order.
     */
    fun writeValue(writer: JsonWriter, value: IntegrityVerdict?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_recognition")
        appRecognitionAdapter.toJson(writer, value.appRecognition)
        writer.name("device_recognition")
        deviceRecognitionAdapter.toJson(writer, value.deviceRecognition)
        writer.name("device_activity_level")
        deviceActivityLevelAdapter.toJson(writer, value.deviceActivityLevel)
        writer.name("app_licensing")
        appLicensingAdapter.toJson(writer, value.appLicensing)
        writer.name("play_protect")
        playProtectAdapter.toJson(writer, value.playProtect)
        writer.name("apps_detected")
        appsDetectedAdapter.toJson(writer, value.appsDetected)
        writer.name("nonce_match")
        nonceMatchAdapter.toJson(writer, value.nonceMatch)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: IntegrityVerdict?) {
        writeValue(writer, value)
    }
}
