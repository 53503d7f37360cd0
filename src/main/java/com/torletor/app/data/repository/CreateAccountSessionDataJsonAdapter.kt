/*
 * Reads and writes CreateAccountSessionData as a JSON object with snake_case keys, handing each
 * field to its own Moshi adapter. fromJson clears one bit of a mask for every known key it reads.
 * If all six keys were read, it calls the primary constructor. Otherwise it calls Kotlin's
 * synthetic defaults constructor, which it finds by reflection once and caches, so missing fields
 * get the class's defaults. toJson writes the six names in a fixed order.
 */
package com.torletor.app.data.repository

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.CountryInfo
import com.torletor.core.data.models.CreateAccountRequirements
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CreateAccountSessionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateAccountSessionData>() {
    /**
     * The index of each name here is what selectName returns. It must match both the when branch
     * and the mask bit in fromJson, since index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "session_token",
        "ordered_steps",
        "requirements",
        "phone_number",
        "country_code",
        "rate_limit_seconds"
    )

    /**
     * The last argument only names the property in errors Moshi raises while building the adapter.
     */
    private val sessionTokenAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sessionToken")

    private val orderedStepsAdapter: JsonAdapter<List<CreateAccountRepository.Step>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CreateAccountRepository.Step::class.java),
            emptySet(),
            "orderedSteps"
        )

    private val requirementsAdapter: JsonAdapter<CreateAccountRequirements?> =
        moshi.adapter(
            CreateAccountRequirements::class.java,
            emptySet(),
            "requirements"
        )

    private val phoneNumberAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "phoneNumber"
        )

    private val countryCodeAdapter: JsonAdapter<CountryInfo?> =
        moshi.adapter(
            CountryInfo::class.java,
            emptySet(),
            "countryCode"
        )

    private val rateLimitSecondsAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "rateLimitSeconds"
        )

    /**
     * Volatile so a constructor stored by one thread is seen by the others. Concurrent first calls
     * may each look it up, and each lookup yields an equivalent constructor.
     */
    @Volatile
    private var constructorCache: Constructor<CreateAccountSessionData>? = null

    override fun fromJson(reader: JsonReader): CreateAccountSessionData {
        var localSessionToken: String? = null
        var localOrderedSteps: List<CreateAccountRepository.Step>? = null
        var localRequirements: CreateAccountRequirements? = null
        var localPhoneNumber: String? = null
        var localCountryCode: CountryInfo? = null
        // Starts at 0, not null, because this value is passed to a primitive int parameter when
        // the key is missing. The still-set mask bit then makes the constructor use the default of
        // 60 instead.
        var localRateLimitSeconds: Int? = 0
        // -1 has every bit set, meaning every parameter still takes its default until its key is
        // read.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys come back as -1 and are skipped. A repeated key overwrites the earlier
            // local and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // sessionToken was required, so it cannot be null
                    localSessionToken = sessionTokenAdapter.fromJson(reader)
                        ?: throw Util.missingProperty(
                            "sessionToken",
                            "session_token",
                            reader
                        )
                    // A present session_token clears bit 0, since mask & ~1 leaves bit 0 at zero.
                    // An explicit JSON null ends in an exception instead of the empty-string
                    // default.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }

                1 -> {
                    // orderedSteps was required, so it cannot be null
                    localOrderedSteps = orderedStepsAdapter.fromJson(reader)
                        ?: throw Util.missingProperty(
                            "orderedSteps",
                            "ordered_steps",
                            reader
                        )
                    mask1 = mask1 and 0xfffffffd.toInt()
                }

                2 -> {
                    // requirements was nullable, so it keeps the same value
                    localRequirements = requirementsAdapter.fromJson(reader)
                    // Even a JSON null clears bit 2, so the result holds null explicitly, which
                    // equals the default.
                    mask1 = mask1 and 0xfffffffb.toInt()
                }

                3 -> {
                    // phoneNumber was nullable, so it keeps the same value
                    localPhoneNumber = phoneNumberAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }

                4 -> {
                    // countryCode was nullable, so it keeps the same value
                    localCountryCode = countryCodeAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }

                5 -> {
                    // rateLimitSeconds was required, so it cannot be null
                    localRateLimitSeconds = rateLimitSecondsAdapter.fromJson(reader)
                        ?: throw Util.missingProperty(
                            "rateLimitSeconds",
                            "rate_limit_seconds",
                            reader
                        )
                    // Bit 5 is the last one. With all six keys present, the mask is -1 & ~0x3F =
                    // -64.
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()

        // -64 means bits 0 to 5 are all clear, so every key was read. Because the required locals
        // were either set non-null or threw, the !! unwraps below cannot fail.
        if (mask1 == -64) {
            return CreateAccountSessionData(
                sessionToken = localSessionToken!!,
                orderedSteps = localOrderedSteps!!,
                requirements = localRequirements,
                phoneNumber = localPhoneNumber,
                countryCode = localCountryCode,
                rateLimitSeconds = localRateLimitSeconds!!,
            )
        }

        // Otherwise the synthetic constructor Kotlin generates for default arguments is needed.
        // Its extra Int parameter takes the mask, and its last parameter is the marker type named
        // by Util.DEFAULT_CONSTRUCTOR_MARKER.
        val localConstructor = constructorCache
        if (localConstructor == null) {
            constructorCache = CreateAccountSessionData::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                CreateAccountRequirements::class.java,
                String::class.java,
                CountryInfo::class.java,
                Int::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
        }

        // Example: JSON with only session_token and ordered_steps gives -1 & ~1 & ~2 = -4, leaving
        // bits 2 to 5 set. The object then gets null requirements, phoneNumber and countryCode and
        // a rateLimitSeconds of 60. The trailing null fills the marker parameter.
        return constructorCache!!.newInstance(
            localSessionToken,
            localOrderedSteps,
            localRequirements,
            localPhoneNumber,
            localCountryCode,
            localRateLimitSeconds,
            mask1,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateAccountSessionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written every time, in the same order as options, and null fields are
        // passed to their adapters as null.
        writer.beginObject()
        writer.name("session_token")
        sessionTokenAdapter.toJson(writer, value_.sessionToken)
        writer.name("ordered_steps")
        orderedStepsAdapter.toJson(writer, value_.orderedSteps)
        writer.name("requirements")
        requirementsAdapter.toJson(writer, value_.requirements)
        writer.name("phone_number")
        phoneNumberAdapter.toJson(writer, value_.phoneNumber)
        writer.name("country_code")
        countryCodeAdapter.toJson(writer, value_.countryCode)
        writer.name("rate_limit_seconds")
        rateLimitSecondsAdapter.toJson(writer, value_.rateLimitSeconds)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CreateAccountSessionData" + ')'
    }
}
