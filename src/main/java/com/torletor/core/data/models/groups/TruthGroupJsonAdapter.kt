/*
 * Converts TruthGroup objects to and from JSON objects keyed by the snake_case names in options,
 * handing each field to a Moshi adapter fetched once in the constructor. toJson emits the fields
 * in a fixed key order. fromJson accepts keys in any order, throws on explicit nulls for
 * non-nullable fields, and records in a bit mask which defaulted parameters it actually read. When
 * every defaulted key was present it calls the TruthGroup constructor directly. Otherwise it looks
 * up the defaults-applying constructor by reflection, caches it in cachedConstructor and invokes
 * it with the mask, so absent fields take their declared defaults.
 */
package com.torletor.core.data.models.groups

import com.squareup.moshi.Types
import app.flow.ToStringHelper
import org.joda.time.DateTime
import collections.readonly.EmptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.Tag
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import util.HashUtils

class TruthGroupJsonAdapter(moshi: Moshi) : JsonAdapter<TruthGroup>() {

    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "display_name", "created_at", "deleted_at", "note", "avatar", "avatar_static", "header", "header_static", "group_visibility", "membership_required", "discoverable", "locked", "slug", "url", "members_count", "tags", "source", "owner", "event_category_name"))
    /**
     * Shared by the eight non-nullable String fields (id, display_name, note, avatar,
     * avatar_static, header, header_static, slug), and fromJson throws if it yields null for any
     * of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, EmptySet.INSTANCE, "id")
    /**
     * Serves both created_at and deleted_at; fromJson stores a null from it as is, because neither
     * field is null-checked.
     */
    private val createdAtAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, EmptySet.INSTANCE, "createdAt")
    private val groupVisibilityAdapter: JsonAdapter<GroupVisibility?> = moshi.adapter(GroupVisibility::class.java, EmptySet.INSTANCE, "groupVisibility")
    /**
     * Requested with the primitive boolean class and used only for membership_required, whose null
     * result fromJson rejects.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, EmptySet.INSTANCE, "membershipRequired")
    /**
     * Requested with the boxed Boolean class and shared by discoverable and locked, whose null
     * values fromJson keeps.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, EmptySet.INSTANCE, "discoverable")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, EmptySet.INSTANCE, "url")
    /**
     * Used only for members_count; a null read throws, so memberCount is non-null once its key has
     * been seen.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, EmptySet.INSTANCE, "memberCount")
    /**
     * Built for the parameterized type List<Tag>, so Moshi converts each element with its adapter
     * for Tag.
     */
    private val tagListAdapter: JsonAdapter<List<Tag>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), EmptySet.INSTANCE, "tags")
    private val sourceInfoAdapter: JsonAdapter<GroupSourceInfo?> = moshi.adapter(GroupSourceInfo::class.java, EmptySet.INSTANCE, "source")
    private val ownerAdapter: JsonAdapter<GroupOwner?> = moshi.adapter(GroupOwner::class.java, EmptySet.INSTANCE, "owner")

    @Volatile
    private var cachedConstructor: Constructor<TruthGroup>? = null

    override fun toJson(writer: JsonWriter, truthGroup: TruthGroup?) {
        if (truthGroup == null) {
            // A null group is refused instead of being written as JSON null, so nullable use has
            // to go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, truthGroup.id)
        writer.name("display_name")
        stringAdapter.toJson(writer, truthGroup.displayName)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, truthGroup.createdAt)
        writer.name("deleted_at")
        createdAtAdapter.toJson(writer, truthGroup.deletedAt)
        writer.name("note")
        stringAdapter.toJson(writer, truthGroup.note)
        writer.name("avatar")
        stringAdapter.toJson(writer, truthGroup.avatar)
        writer.name("avatar_static")
        stringAdapter.toJson(writer, truthGroup.avatarStatic)
        writer.name("header")
        stringAdapter.toJson(writer, truthGroup.header)
        writer.name("header_static")
        stringAdapter.toJson(writer, truthGroup.headerStatic)
        writer.name("group_visibility")
        groupVisibilityAdapter.toJson(writer, truthGroup.groupVisibility)
        writer.name("membership_required")
        // No writer.name("discoverable") call precedes the discoverable value below; that key is
        // handed to this helper instead, so the helper call and the next line must stay together
        // in this order.
        HashUtils.writeBooleanThenName(truthGroup.membershipRequired, booleanAdapter, writer, "discoverable")
        nullableBooleanAdapter.toJson(writer, truthGroup.discoverable)
        writer.name("locked")
        nullableBooleanAdapter.toJson(writer, truthGroup.locked)
        writer.name("slug")
        stringAdapter.toJson(writer, truthGroup.slug)
        writer.name("url")
        nullableStringAdapter.toJson(writer, truthGroup.url)
        writer.name("members_count")
        // As with membership_required, the following key, "tags", is passed to the helper rather
        // than written by a separate writer.name call.
        HashUtils.writeIntThenName(truthGroup.memberCount, intAdapter, writer, "tags")
        tagListAdapter.toJson(writer, truthGroup.tags)
        writer.name("source")
        sourceInfoAdapter.toJson(writer, truthGroup.source)
        writer.name("owner")
        ownerAdapter.toJson(writer, truthGroup.owner)
        writer.name("event_category_name")
        nullableStringAdapter.toJson(writer, truthGroup.eventCategoryName)
        writer.endObject()
    }

    override fun toString(): String {
        return ToStringHelper.build(32, "GeneratedJsonAdapter(TruthGroup)")
    }

    override fun fromJson(reader: JsonReader): TruthGroup {
        reader.beginObject()
        // Starts as false rather than null because arguments[10] feeds a primitive boolean
        // constructor parameter, which reflection cannot fill with null; when the key is absent
        // bit 1024 stays set and the constructor uses its own default instead of this false.
        var bool: Boolean? = false
        var id: String? = null
        var memberCount: Int? = null
        var note: String? = null
        var header: String? = null
        var groupVisibility: GroupVisibility? = null
        var discoverable: Boolean? = null
        var displayName: String? = null
        var createdAt: DateTime? = null
        var deletedAt: DateTime? = null
        var avatar: String? = null
        var avatarStatic: String? = null
        var headerStatic: String? = null
        var locked: Boolean? = null
        var slug: String? = null
        var url: String? = null
        var source: GroupSourceInfo? = null
        var owner: GroupOwner? = null
        var eventCategoryName: String? = null
        var tags: List<Tag>? = null
        // A cleared bit marks a parameter with a default that was read from the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName must run before
                    // skipValue; unknown keys are thus ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }

                // Fields without defaults, such as id, clear no bit; whether their keys appeared
                // is checked after the loop by testing for null.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw Util.unexpectedNull("displayName", "display_name", reader)
                    }
                }

                2 -> {
                    createdAt = createdAtAdapter.fromJson(reader)
                    // Bit 4 is 1 shl 2, matching created_at's index 2 in both options and the
                    // constructor; a JSON null still clears it, so an explicit null replaces the
                    // default.
                    mask = mask and 4.inv()
                }

                3 -> {
                    deletedAt = createdAtAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    note = stringAdapter.fromJson(reader)
                    if (note == null) {
                        throw Util.unexpectedNull("note", "note", reader)
                    }
                    // note has a default yet rejects null, so it both throws on an explicit null
                    // and clears bit 16 (1 shl 4) when present; header, slug and tags follow the
                    // same pattern with their own bits.
                    mask = mask and 16.inv()
                }

                5 -> {
                    avatar = stringAdapter.fromJson(reader)
                    if (avatar == null) {
                        throw Util.unexpectedNull("avatar", "avatar", reader)
                    }
                }

                6 -> {
                    avatarStatic = stringAdapter.fromJson(reader)
                    if (avatarStatic == null) {
                        throw Util.unexpectedNull("avatarStatic", "avatar_static", reader)
                    }
                }

                7 -> {
                    header = stringAdapter.fromJson(reader)
                    if (header == null) {
                        throw Util.unexpectedNull("header_", "header", reader)
                    }
                    mask = mask and 128.inv()
                }

                8 -> {
                    headerStatic = stringAdapter.fromJson(reader)
                    if (headerStatic == null) {
                        throw Util.unexpectedNull("headerStatic", "header_static", reader)
                    }
                }

                9 -> {
                    groupVisibility = groupVisibilityAdapter.fromJson(reader)
                    if (groupVisibility == null) {
                        throw Util.unexpectedNull("groupVisibility", "group_visibility", reader)
                    }
                }

                10 -> {
                    bool = booleanAdapter.fromJson(reader)
                    if (bool == null) {
                        throw Util.unexpectedNull("membershipRequired", "membership_required", reader)
                    }
                    // Bit 1024 is 1 shl 10, the constructor position of membership_required.
                    mask = mask and 1024.inv()
                }

                11 -> {
                    discoverable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    locked = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }

                13 -> {
                    slug = stringAdapter.fromJson(reader)
                    if (slug == null) {
                        throw Util.unexpectedNull("slug", "slug", reader)
                    }
                    mask = mask and 8192.inv()
                }

                14 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }

                15 -> {
                    // members_count has no default, so it clears no bit and a missing key is
                    // caught after the loop.
                    memberCount = intAdapter.fromJson(reader)
                    if (memberCount == null) {
                        throw Util.unexpectedNull("memberCount", "members_count", reader)
                    }
                }

                16 -> {
                    tags = tagListAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }
                    mask = mask and 65536.inv()
                }

                17 -> {
                    source = sourceInfoAdapter.fromJson(reader)
                    // -131073 is the inverse of 131072 (1 shl 17), written as a literal instead of
                    // with inv(); the next two branches do the same for bits 18 and 19.
                    mask = mask and -131073
                }

                18 -> {
                    owner = ownerAdapter.fromJson(reader)
                    mask = mask and -262145
                }

                19 -> {
                    eventCategoryName = nullableStringAdapter.fromJson(reader)
                    mask = mask and -524289
                }
            }
        }
        reader.endObject()
        // -1014941 is -1 with exactly the 13 bits this loop can clear removed:
        // 4+8+16+128+1024+2048+4096+8192+16384+65536+131072+262144+524288 = 1014940, whose inverse
        // is -1014941. Equality therefore means every defaulted key was present and the direct
        // constructor can be used.
        if (mask == -1014941) {
            // Fields without defaults still need null checks on this path, because no bit records
            // whether their keys appeared.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (displayName == null) {
                throw Util.missingProperty("displayName", "display_name", reader)
            }
            if (avatar == null) {
                throw Util.missingProperty("avatar", "avatar", reader)
            }
            if (avatarStatic == null) {
                throw Util.missingProperty("avatarStatic", "avatar_static", reader)
            }
            if (headerStatic == null) {
                throw Util.missingProperty("headerStatic", "header_static", reader)
            }
            if (groupVisibility == null) {
                throw Util.missingProperty("groupVisibility", "group_visibility", reader)
            }
            // bool can only be non-null here, since it starts false and a null read throws; the
            // elvis just gives the constructor a non-null Boolean.
            val booleanValue = bool ?: false
            if (memberCount == null) {
                throw Util.missingProperty("memberCount", "members_count", reader)
            }
            // The casts hold because the matching bits were cleared, so note, header, slug and
            // tags were each read and passed their null checks, and memberCount was checked just
            // above.
            return TruthGroup(
                id,
                displayName,
                createdAt,
                deletedAt,
                note as String,
                avatar,
                avatarStatic,
                header as String,
                headerStatic,
                groupVisibility,
                booleanValue,
                discoverable,
                locked,
                slug as String,
                url,
                memberCount as Int,
                tags as List<Tag>,
                source,
                owner,
                eventCategoryName
            )
        }

        // Reached when at least one defaulted key was missing. The types are the 20 fields in
        // order, then an Int mask and the marker type, which select the constructor that
        // substitutes defaults for parameters whose bits are set.
        val constructor = cachedConstructor ?: TruthGroup::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            DateTime::class.java,
            DateTime::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            GroupVisibility::class.java,
            Boolean::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.java,
            List::class.java,
            GroupSourceInfo::class.java,
            GroupOwner::class.java,
            String::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            cachedConstructor = it
        }

        // These checks repeat the fast path's because that block was skipped; any missing required
        // key throws before the constructor runs.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (displayName == null) {
            throw Util.missingProperty("displayName", "display_name", reader)
        }
        if (avatar == null) {
            throw Util.missingProperty("avatar", "avatar", reader)
        }
        if (avatarStatic == null) {
            throw Util.missingProperty("avatarStatic", "avatar_static", reader)
        }
        if (headerStatic == null) {
            throw Util.missingProperty("headerStatic", "header_static", reader)
        }
        if (groupVisibility == null) {
            throw Util.missingProperty("groupVisibility", "group_visibility", reader)
        }
        if (memberCount == null) {
            throw Util.missingProperty("memberCount", "members_count", reader)
        }

        // 22 slots: the 20 fields in constructor order, the mask at index 20 and a null marker at
        // index 21. Example: JSON lacking only "url" leaves bit 16384 set, so the mask is -1014941
        // + 16384 = -998557 and the constructor replaces the null at index 14 with url's default.
        val arguments = arrayOfNulls<Any?>(22)
        val argument21 = Integer.valueOf(mask)
        arguments[0] = id
        arguments[1] = displayName
        arguments[2] = createdAt
        arguments[3] = deletedAt
        arguments[4] = note
        arguments[5] = avatar
        arguments[6] = avatarStatic
        arguments[7] = header
        arguments[8] = headerStatic
        arguments[9] = groupVisibility
        arguments[10] = bool
        arguments[11] = discoverable
        arguments[12] = locked
        arguments[13] = slug
        arguments[14] = url
        arguments[15] = memberCount
        arguments[16] = tags
        arguments[17] = source
        arguments[18] = owner
        arguments[19] = eventCategoryName
        arguments[20] = argument21
        arguments[21] = null

        // An exception thrown by the constructor itself reaches the caller wrapped in
        // InvocationTargetException, as with any reflective call.
        return constructor.newInstance(*arguments)
    }
}
