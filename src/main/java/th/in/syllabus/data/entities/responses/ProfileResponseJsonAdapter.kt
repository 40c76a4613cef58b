/*
 * Converts JSON objects to and from ProfileResponse and keeps the data class's defaults for keys
 * that are absent. fromJson reads each known key into a local. Nullable keys also set a flag, so
 * an explicit JSON null can be told apart from a missing key. It then builds an object from id
 * alone and copies in only the values that were seen. id must be present, and neither id nor email
 * may be null when present. toJson writes all ten keys in declaration order.
 */
package th.`in`.syllabus.data.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonDataException

import th.`in`.syllabus.data.entities.responses.courses.OrganizationResponse

class ProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "role",
        "nameEn", "nameTh", "email", "gender", "birthday", "deletedAt", "organization")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Each adapter is fetched from Moshi once per adapter instance. This nullable string adapter
     * is shared by title, nameEn, nameTh, gender, birthday and deletedAt.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val nullableProfileRoleAdapter: JsonAdapter<ProfileRole?> =
        moshi.adapter(ProfileRole::class.java, emptySet(), "role")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    private val nullableOrganizationResponseAdapter: JsonAdapter<OrganizationResponse?> =
        moshi.adapter(OrganizationResponse::class.java, emptySet(), "organization")

    override fun fromJson(reader: JsonReader): ProfileResponse {
        var id: Int? = null
        var title: String? = null
        var role: ProfileRole? = null
        var nameEn: String? = null
        var nameTh: String? = null
        var email: String? = null
        var gender: String? = null
        var birthday: String? = null
        var deletedAt: String? = null
        var organization: OrganizationResponse? = null

        // These flags matter most for nameEn and nameTh, whose defaults are empty strings.
        // {"id":3,"nameEn":null} yields a null nameEn, while leaving nameEn out yields the default
        // "".
        var titleSet = false
        var roleSet = false
        var nameEnSet = false
        var nameThSet = false
        var genderSet = false
        var birthdaySet = false
        var deletedAtSet = false
        var organizationSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options (0 for id through 9 for
            // organization), or -1 for unknown keys. A repeated key overwrites the earlier value,
            // and its flag stays true.
            when (reader.selectName(options)) {
                // Non-null fields fail as soon as they meet an explicit JSON null, and the message
                // includes the reader path.
                0 -> id = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'id' was null at ${reader.path}")
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                2 -> {
                    role = nullableProfileRoleAdapter.fromJson(reader)
                    roleSet = true
                }
                3 -> {
                    nameEn = nullableStringAdapter.fromJson(reader)
                    nameEnSet = true
                }
                4 -> {
                    nameTh = nullableStringAdapter.fromJson(reader)
                    nameThSet = true
                }
                5 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'email' was null at ${reader.path}")
                6 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    genderSet = true
                }
                7 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    birthdaySet = true
                }
                8 -> {
                    deletedAt = nullableStringAdapter.fromJson(reader)
                    deletedAtSet = true
                }
                9 -> {
                    organization = nullableOrganizationResponseAdapter.fromJson(reader)
                    organizationSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Build with defaults first, then overwrite only the properties present in the JSON
        val result = ProfileResponse(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}")
        )
        // copy() runs the primary constructor again, so nameInThai and nameInEnglish follow the
        // final names rather than the defaults.
        return result.copy(
            title = if (titleSet) title else result.title,
            role = if (roleSet) role else result.role,
            nameEn = if (nameEnSet) nameEn else result.nameEn,
            nameTh = if (nameThSet) nameTh else result.nameTh,
            email = email ?: result.email,
            gender = if (genderSet) gender else result.gender,
            birthday = if (birthdaySet) birthday else result.birthday,
            deletedAt = if (deletedAtSet) deletedAt else result.deletedAt,
            organization = if (organizationSet) organization else result.organization
        )
    }

    /**
     * Nullable properties go to the nullable adapters as they are. Whether a key with a null value
     * is kept in the output depends on the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value: ProfileResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("role")
        nullableProfileRoleAdapter.toJson(writer, value.role)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("nameTh")
        nullableStringAdapter.toJson(writer, value.nameTh)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday)
        writer.name("deletedAt")
        nullableStringAdapter.toJson(writer, value.deletedAt)
        writer.name("organization")
        nullableOrganizationResponseAdapter.toJson(writer, value.organization)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileResponse)"
}
