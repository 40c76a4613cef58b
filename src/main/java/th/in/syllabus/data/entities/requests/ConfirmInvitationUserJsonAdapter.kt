/*
 * Converts ConfirmInvitationUser to and from a JSON object of seven string fields. One String
 * adapter from the supplied Moshi reads and writes every field. fromJson matches keys by index
 * against options, and toJson writes all seven keys in the same order. Unlike the request adapter,
 * an absent key here falls back to an empty string, but an explicit JSON null still throws
 * JsonDataException.
 */
package th.`in`.syllabus.data.entities.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfirmInvitationUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmInvitationUser>() {
    /**
     * Positions 0 to 6 must stay aligned with the fromJson branches and with the constructor
     * argument order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "nameEn", "nameTh", "email", 
        "password", "birthday", "gender"
    )
    
    /**
     * This adapter is requested under the name title but is shared by all seven fields, since each
     * one is a plain String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): ConfirmInvitationUser {
        // Locals start as null so that, after the loop, an absent key can be told apart from one
        // that was read.
        var title: String? = null
        var nameEn: String? = null
        var nameTh: String? = null
        var email: String? = null
        var password: String? = null
        var birthday: String? = null
        var gender: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'title' was null at ${reader.path}")
                1 -> nameEn = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'nameEn' was null at ${reader.path}")
                2 -> nameTh = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'nameTh' was null at ${reader.path}")
                3 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'email' was null at ${reader.path}")
                4 -> password = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'password' was null at ${reader.path}")
                5 -> birthday = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'birthday' was null at ${reader.path}")
                6 -> gender = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'gender' was null at ${reader.path}")
                -1 -> {
                    // Keys outside options are skipped together with their values; for example, an
                    // extra "phone" key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys become "", which matches the data class defaults, so the input {} yields a
        // user whose seven fields are all empty.
        return ConfirmInvitationUser(
            title ?: "",
            nameEn ?: "",
            nameTh ?: "",
            email ?: "",
            password ?: "",
            birthday ?: "",
            gender ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfirmInvitationUser?) {
        // A null value throws. Otherwise all seven keys are written, empty strings included, so
        // the output never omits a field.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("nameEn")
        stringAdapter.toJson(writer, value.nameEn)
        writer.name("nameTh")
        stringAdapter.toJson(writer, value.nameTh)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("birthday")
        stringAdapter.toJson(writer, value.birthday)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmInvitationUser)"
}
