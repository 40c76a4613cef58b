/*
 * Reads and writes ChoiceResponse JSON with Moshi. fromJson collects id and name in any key order
 * and skips unknown keys before it builds the object. id must be present, and neither field may be
 * JSON null. toJson always writes both fields.
 */
package th.`in`.syllabus.data.entities.responses.courses.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChoiceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChoiceResponse>() {
    /**
     * Index 0 is id and index 1 is name, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun fromJson(reader: JsonReader): ChoiceResponse {
        // These nullable locals record which keys were seen, so absent ones can be told apart
        // afterwards.
        var id: Int? = null
        var name: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing id throws, while a missing name takes the constructor default; so {"id": 3}
        // yields ChoiceResponse(3) with the default name, and {"name": "A"} throws.
        return id?.let { ChoiceResponse(it).copy(name = name ?: ChoiceResponse(it).name) }
            ?: throw JsonDataException("Required property 'id' missing at ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: ChoiceResponse?) {
        value ?: run {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ChoiceResponse)"
}
