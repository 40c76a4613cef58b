/*
 * Reads and writes Department JSON objects through Moshi, delegating the id to an int adapter and
 * the label to a string adapter. Reading starts from a default Department and copies in only the
 * keys found, so any subset of keys is accepted; writing always emits both keys.
 */
package th.`in`.syllabus.data.entities.responses.courses.preregister

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DepartmentJsonAdapter(moshi: Moshi) : JsonAdapter<Department>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    public override fun fromJson(reader: JsonReader): Department {
        var id: Int? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys overwrite earlier values, so the last one wins.
            when (reader.selectName(options)) {
                // A key present with JSON null throws instead of falling back to the default.
                0 -> id = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'id' was null at ${reader.path}")
                1 -> label = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'label' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"label":"Math"} yields Department(id = 0, label = "Math"); {} yields the
        // all-default Department().
        val result = Department()
        return result.copy(id = id ?: result.id, label = label ?: result.label)
    }

    public override fun toJson(writer: JsonWriter, `value`: Department?) {
        if (`value` == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, `value`.id)
        writer.name("label")
        stringAdapter.toJson(writer, `value`.label)
        writer.endObject()
    }

    /**
     * Debug label; 39 is just the initial StringBuilder capacity.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("Department").append(')') }
}
