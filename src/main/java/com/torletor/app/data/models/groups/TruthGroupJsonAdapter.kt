/*
 * Converts between JSON objects with snake_case keys and TruthGroup values through Moshi. fromJson
 * walks the object once and matches each key against a fixed options table by index. It hands each
 * value to a per-type adapter held in a field, and records in an Int bitmask which defaulted
 * parameters actually appeared. When every defaulted key appeared, it calls the TruthGroup
 * constructor directly. Otherwise it looks up and caches Kotlin's default-argument constructor and
 * passes it the bitmask, so absent parameters take their declared defaults. toJson writes the
 * nineteen keys back in the same order through the same adapters.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull
import com.torletor.app.data.models.Tag
import datetime.Instant
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused")
class TruthGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TruthGroup>() {
    /**
     * The position of each name here is the index selectName returns, the constructor parameter
     * position and the mask bit for that field, so inserting or reordering a name shifts all three
     * together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "display_name",
            "created_at",
            "deleted_at",
            "note",
            "avatar",
            "avatar_static",
            "header",
            "header_static",
            "group_visibility",
            "membership_required",
            "discoverable",
            "locked",
            "slug",
            "url",
            "members_count",
            "tags",
            "source",
            "owner",
        )

    /**
     * Shared by every non-null String field, such as id, display_name, note and avatar; a JSON
     * null comes back as null, and each caller turns it into unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Also reads deleted_at; both timestamps go through this one Instant adapter, and Moshi throws
     * while building this adapter if no Instant adapter is registered.
     */
    private val createdAtAdapter: JsonAdapter<Instant> =
        moshi.adapter(
            Instant::class.java,
            emptySet(),
            "createdAt",
        )

    private val groupVisibilityAdapter: JsonAdapter<GroupVisibility> =
        moshi.adapter(
            GroupVisibility::class.java,
            emptySet(),
            "groupVisibility",
        )

    /**
     * Primitive Boolean for membership_required, so a JSON null is rejected in fromJson rather
     * than stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "membershipRequired",
        )

    /**
     * Boxed Boolean shared by discoverable and locked, both of which keep a JSON null as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "discoverable",
        )

    /**
     * Same String type as stringAdapter, but its result is stored without a null check, so url may
     * end up null.
     */
    private val urlAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url",
        )

    /**
     * members_count clears no mask bit, so a missing key ends in missingProperty after the loop.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "memberCount",
        )

    /**
     * tags is non-null but defaulted: a JSON null throws, while an absent key falls back to the
     * default.
     */
    private val truthGroupTagListAdapter: JsonAdapter<List<Tag>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Tag::class.java,
            ),
            emptySet(),
            "tags",
        )

    private val sourceAdapter: JsonAdapter<GroupSourceInfo?> =
        moshi.adapter(
            GroupSourceInfo::class.java,
            emptySet(),
            "source",
        )

    private val ownerAdapter: JsonAdapter<GroupOwner?> =
        moshi.adapter(
            GroupOwner::class.java,
            emptySet(),
            "owner",
        )

    @Volatile
    private var constructorRef: Constructor<TruthGroup>? = null

    override fun fromJson(reader: JsonReader): TruthGroup {
        var groupId: String? = null
        var displayName: String? = null
        var createdAt: Instant? = null
        var deletedAt: Instant? = null
        var note: String? = null
        var avatar: String? = null
        var avatarStatic: String? = null
        var header: String? = null
        var headerStatic: String? = null
        var groupVisibility: GroupVisibility? = null
        var membershipRequired = false
        var discoverable: Boolean? = null
        var locked: Boolean? = null
        var slug: String? = null
        var url: String? = null
        var memberCount: Int? = null
        var tags: List<Tag>? = null
        var source: GroupSourceInfo? = null
        var owner: GroupOwner? = null
        // Starts with every bit set. Each branch for a defaulted parameter clears bit n, where n
        // is its option index, so a bit still set afterwards means the default should apply. A key
        // present with a JSON null also clears its bit, so the null is passed instead of the
        // default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown key, so both its name and its whole
                    // value must be skipped to leave the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // Required fields such as id clear no bit; they are read in any order and checked
                // only after the loop.
                0 -> {
                    groupId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("id", "id", reader)
                }

                1 -> {
                    displayName =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("displayName", "display_name", reader)
                }

                // created_at accepts null; clearing bit 2 (value 4) marks it as supplied.
                2 -> {
                    createdAt = createdAtAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    deletedAt = createdAtAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                // note rejects an explicit null yet has a default, so the default applies only
                // when the key is absent.
                4 -> {
                    note =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("note", "note", reader)
                    mask = mask and (0x10.inv())
                }

                5 -> {
                    avatar =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("avatar", "avatar", reader)
                }

                6 -> {
                    avatarStatic =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("avatarStatic", "avatar_static", reader)
                }

                // The error names the property header_ while the JSON key is header.
                7 -> {
                    header =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("header_", "header", reader)
                    mask = mask and (0x80.inv())
                }

                8 -> {
                    headerStatic =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("headerStatic", "header_static", reader)
                }

                9 -> {
                    groupVisibility =
                        groupVisibilityAdapter.fromJson(reader)
                            ?: throw unexpectedNull("groupVisibility", "group_visibility", reader)
                }

                // membershipRequired holds false while absent, but bit 10 (0x400) then stays set,
                // so the constructor uses its own default instead of this placeholder.
                10 -> {
                    membershipRequired =
                        booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull("membershipRequired", "membership_required", reader)
                    mask = mask and (0x400.inv())
                }

                11 -> {
                    discoverable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (0x800.inv())
                }

                12 -> {
                    locked = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (0x1000.inv())
                }

                13 -> {
                    slug =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("slug", "slug", reader)
                    mask = mask and (0x2000.inv())
                }

                14 -> {
                    url = urlAdapter.fromJson(reader)
                    mask = mask and (0x4000.inv())
                }

                // No mask bit: members_count has no default.
                15 -> {
                    memberCount =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("memberCount", "members_count", reader)
                }

                16 -> {
                    tags =
                        truthGroupTagListAdapter.fromJson(reader)
                            ?: throw unexpectedNull("tags", "tags", reader)
                    mask = mask and (0x10000.inv())
                }

                17 -> {
                    source = sourceAdapter.fromJson(reader)
                    // 0xFFFDFFFF is ~0x20000, which clears bit 17; it exceeds Int.MAX_VALUE, so it
                    // is a Long literal narrowed with toInt.
                    mask = mask and 0xFFFDFFFF
                        .toInt()
                }

                18 -> {
                    owner = ownerAdapter.fromJson(reader)
                    // Same form, clearing bit 18 (0x40000).
                    mask = mask and 0xFFFBFFFF
                        .toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFF88363 is -1 with bits 2, 3, 4, 7, 10 to 14 and 16 to 18 cleared, which happens only
        // when every defaulted key appeared. Example: if note and tags are missing, bits 4 and 16
        // stay set, mask becomes 0xFFF98373, and the else path runs.
        if (mask == 0xFFF88363.toInt()) {
            val invalidGroupId = groupId ?: throw missingProperty("id", "id", reader)
            val validDisplayName = displayName ?: throw missingProperty("displayName", "display_name", reader)
            // These casts hold because note, header, slug and tags each clear their bit only after
            // a non-null read, and all those bits are clear on this path.
            val validNote = note as String
            val validAvatar = avatar ?: throw missingProperty("avatar", "avatar", reader)
            val validAvatarStatic = avatarStatic ?: throw missingProperty("avatarStatic", "avatar_static", reader)
            val validHeader = header as String
            val validHeaderStatic = headerStatic ?: throw missingProperty("headerStatic", "header_static", reader)
            val validGroupVisibility = groupVisibility ?: throw missingProperty("groupVisibility", "group_visibility", reader)
            val validSlug = slug as String
            val validMemberCount = memberCount ?: throw missingProperty("memberCount", "members_count", reader)
            val validTags = tags as List<Tag>

            return TruthGroup(
                id = invalidGroupId,
                displayName = validDisplayName,
                createdAt = createdAt,
                deletedAt = deletedAt,
                note = validNote,
                avatar = validAvatar,
                avatarStatic = validAvatarStatic,
                header_ = validHeader,
                headerStatic = validHeaderStatic,
                groupVisibility = validGroupVisibility,
                membershipRequired = membershipRequired,
                discoverable = discoverable,
                locked = locked,
                slug = validSlug,
                url = url,
                memberCount = validMemberCount,
                tags = validTags,
                source = source,
                owner = owner,
            )
        } else {
            // Parameter types follow TruthGroup's parameters in order, then an Int mask and a
            // DefaultConstructorMarker, the shape of Kotlin's default-argument constructor; any
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val constructor =
                constructorRef ?: TruthGroup::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Instant::class.java,
                        Instant::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        GroupVisibility::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        List::class.java,
                        GroupSourceInfo::class.java,
                        GroupOwner::class.java,
                        Integer.TYPE,
                        DefaultConstructorMarker::class.java,
                    ).also { this.constructorRef = it }

            // The seven fields without defaults must still be present here; defaulted values may
            // be null and are passed anyway, because their set mask bits tell the constructor to
            // replace them.
            val invalidGroupId = groupId ?: throw missingProperty("id", "id", reader)
            val validDisplayName = displayName ?: throw missingProperty("displayName", "display_name", reader)
            val validAvatar = avatar ?: throw missingProperty("avatar", "avatar", reader)
            val validAvatarStatic = avatarStatic ?: throw missingProperty("avatarStatic", "avatar_static", reader)
            val validHeaderStatic = headerStatic ?: throw missingProperty("headerStatic", "header_static", reader)
            val validGroupVisibility = groupVisibility ?: throw missingProperty("groupVisibility", "group_visibility", reader)
            val validMemberCount = memberCount ?: throw missingProperty("memberCount", "members_count", reader)

            // The trailing null fills the DefaultConstructorMarker slot, and mask carries the bits
            // of the absent defaulted parameters.
            return constructor.newInstance(
                invalidGroupId,
                validDisplayName,
                createdAt,
                deletedAt,
                note,
                validAvatar,
                validAvatarStatic,
                header,
                validHeaderStatic,
                validGroupVisibility,
                membershipRequired,
                discoverable,
                locked,
                slug,
                url,
                validMemberCount,
                tags,
                source,
                owner,
                mask,
                null,
            )
        }
    }

    /**
     * A null TruthGroup is refused, so nullable callers must wrap this adapter with nullSafe().
     * Each field goes to the same adapter fromJson reads it with, in options order.
     */
    override fun toJson(
        writer: JsonWriter,
        truthGroup: TruthGroup?,
    ) {
        if (truthGroup == null) {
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
        stringAdapter.toJson(writer, truthGroup.header_)
        writer.name("header_static")
        stringAdapter.toJson(writer, truthGroup.headerStatic)
        writer.name("group_visibility")
        groupVisibilityAdapter.toJson(writer, truthGroup.groupVisibility)
        writer.name("membership_required")
        booleanAdapter.toJson(writer, truthGroup.membershipRequired)
        writer.name("discoverable")
        nullableBooleanAdapter.toJson(writer, truthGroup.discoverable)
        writer.name("locked")
        nullableBooleanAdapter.toJson(writer, truthGroup.locked)
        writer.name("slug")
        stringAdapter.toJson(writer, truthGroup.slug)
        writer.name("url")
        urlAdapter.toJson(writer, truthGroup.url)
        writer.name("members_count")
        intAdapter.toJson(writer, truthGroup.memberCount)
        writer.name("tags")
        truthGroupTagListAdapter.toJson(writer, truthGroup.tags)
        writer.name("source")
        sourceAdapter.toJson(writer, truthGroup.source)
        writer.name("owner")
        ownerAdapter.toJson(writer, truthGroup.owner)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TruthGroup)"
}
