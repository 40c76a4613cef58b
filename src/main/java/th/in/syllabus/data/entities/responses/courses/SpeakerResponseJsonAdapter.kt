/*
 * Converts a speaker JSON object to a SpeakerResponse and back through Moshi, following the same
 * scheme as the session adapter. Keys are matched by position in a fixed options table, id is
 * required, and the parsed values are copied onto an instance built from id alone. Writing emits
 * the four keys in a fixed order.
 */
package th.`in`.syllabus.data.entities.responses.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpeakerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpeakerResponse>() {
    /**
     * Positions 0 to 3 here must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "avatarUrl", "name",
            "description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    /**
     * Used for both avatarUrl and description, which may hold JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "avatarUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): SpeakerResponse {
        var id: Int? = null
        var avatarUrl: String? = null
        var name: String? = null
        var description: String? = null
        // Set only when the key appears, so an explicit null can replace a default that an absent
        // key would keep.
        var avatarUrlSet = false
        var descriptionSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'id' was null at ${reader.path}")
                1 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    avatarUrlSet = true
                }
                2 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'name' was null at ${reader.path}")
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = id?.let {
            SpeakerResponse(
                    id = it
            )
        } ?: throw JsonDataException("Required property 'id' missing at ${reader.path}")

        // {"id":3,"avatarUrl":null} gives avatarUrl null and name "" from the constructor default,
        // while {"id":3} keeps avatarUrl ""; a JSON null name throws earlier and never reaches
        // this step.
        return result.copy(
                avatarUrl = if (avatarUrlSet) avatarUrl else result.avatarUrl,
                name = name ?: result.name,
                description = if (descriptionSet) description else result.description
        )
    }

    override fun toJson(writer: JsonWriter, value: SpeakerResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SpeakerResponse)"
    }
}
