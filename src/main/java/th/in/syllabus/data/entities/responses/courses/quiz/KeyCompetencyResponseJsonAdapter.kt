/*
 * Reads and writes KeyCompetencyResponse JSON with Moshi. fromJson matches each key to an options
 * index, reads it with the int or string adapter, and skips unknown keys. Afterwards id must have
 * been seen, and any missing text field takes its constructor default. toJson writes all four
 * fields in a fixed order and refuses a null value.
 */
package th.`in`.syllabus.data.entities.responses.courses.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KeyCompetencyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeyCompetencyResponse>() {
    /**
     * Positions 0 to 3 here are the when branches in fromJson, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "title",
        "description",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id",
    )

    /**
     * One adapter serves name, title and description, since all three are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun fromJson(reader: JsonReader): KeyCompetencyResponse {
        var id: Int? = null
        var name: String? = null
        var title: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the four fields throws JsonDataException instead of
                // falling back to a default.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                3 -> description = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'description' was null at ${reader.path}")

                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned past keys that
                    // are not listed in options.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"id": 7, "title": "T"} gives id 7, title "T", and the default name and
        // description; without id, the whole read throws.
        return id?.let {
            KeyCompetencyResponse(it).copy(
                name = name ?: KeyCompetencyResponse(it).name,
                title = title ?: KeyCompetencyResponse(it).title,
                description = description ?: KeyCompetencyResponse(it).description,
            )
        } ?: throw JsonDataException("Required property 'id' missing at ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: KeyCompetencyResponse?) {
        // Null values can only be written by wrapping this adapter with nullSafe().
        value ?: run {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(KeyCompetencyResponse)"
}
