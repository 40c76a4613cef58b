/*
 * Converts MaterialResponse to and from JSON objects with Moshi. fromJson collects the six fields
 * by their position in the Options table, skips unknown keys, and then requires all six to be
 * present before building the object. toJson writes them back under the same names. Unlike the
 * course adapter, no field falls back to a default, so any missing key fails.
 */
package th.`in`.syllabus.data.entities.responses.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MaterialResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MaterialResponse>() {
    /**
     * selectName returns the position in this table, so branch 0 is "id" and branch 5 is
     * "fileExtension"; this order and the when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "url", "color", "fileName", "fileExtension")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * One adapter serves all five String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = "GeneratedJsonAdapter(MaterialResponse)"

    override fun fromJson(reader: JsonReader): MaterialResponse {
        var id: Int? = null
        var name: String? = null
        var url: String? = null
        var color: String? = null
        var fileName: String? = null
        var fileExtension: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any known key throws immediately, before the object is finished.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                2 -> url = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'url' was null at ${reader.path}")
                3 -> color = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'color' was null at ${reader.path}")
                4 -> fileName = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'fileName' was null at ${reader.path}")
                5 -> fileExtension = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'fileExtension' was null at ${reader.path}")
                -1 -> {
                    // Unknown names are consumed together with their values, so the next loop
                    // iteration starts at a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property is required. For example, an object with every key except color fails
        // with "Required property 'color' missing". A key given twice keeps the value read last.
        return MaterialResponse(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                url = url ?: throw JsonDataException("Required property 'url' missing at ${reader.path}"),
                color = color ?: throw JsonDataException("Required property 'color' missing at ${reader.path}"),
                fileName = fileName
                        ?: throw JsonDataException("Required property 'fileName' missing at ${reader.path}"),
                fileExtension = fileExtension
                        ?: throw JsonDataException("Required property 'fileExtension' missing at ${reader.path}")
        )
    }

    /**
     * Writes the six fields in the same order as options. The value itself must not be null unless
     * the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MaterialResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("fileName")
        stringAdapter.toJson(writer, value_.fileName)
        writer.name("fileExtension")
        stringAdapter.toJson(writer, value_.fileExtension)
        writer.endObject()
    }
}
