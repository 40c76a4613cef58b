/*
 * Moves DepartmentResponse to and from JSON using Moshi, with one int adapter shared by id and
 * organizationId and a string adapter for label. fromJson scans the object once, remembers each
 * recognized value, and copies those values over a default instance; toJson writes all three keys
 * in declaration order.
 */
package th.`in`.syllabus.data.entities.responses.courses.preregister

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DepartmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DepartmentResponse>() {
    /**
     * Positions map to the when branches: 0 id, 1 organizationId, 2 label.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "organizationId",
        "label")

    /**
     * Shared by both int fields, so organizationId is parsed by the same adapter as id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    public override fun fromJson(reader: JsonReader): DepartmentResponse {
        var id: Int? = null
        var organizationId: Int? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'id' was null at ${reader.path}")
                // An explicit null throws; a missing organizationId instead stays 0 after the copy
                // below.
                1 -> organizationId = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'organizationId' was null at ${reader.path}")
                2 -> label = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'label' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = DepartmentResponse()
        // Example: {"id":5,"extra":true} skips extra and returns DepartmentResponse(id = 5,
        // organizationId = 0, label = "").
        return result.copy(id = id ?: result.id, organizationId = organizationId ?:
                result.organizationId, label = label ?: result.label)
    }

    public override fun toJson(writer: JsonWriter, `value`: DepartmentResponse?) {
        if (`value` == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, `value`.id)
        writer.name("organizationId")
        intAdapter.toJson(writer, `value`.organizationId)
        writer.name("label")
        stringAdapter.toJson(writer, `value`.label)
        writer.endObject()
    }

    /**
     * Debug label; 47 is only the initial builder capacity.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("DepartmentResponse").append(')') }
}
