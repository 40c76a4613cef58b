/*
 * Converts OrganizationPositionResponse to and from JSON through Moshi. fromJson walks the object
 * once. It matches each name against the options table by index and reads ints and strings through
 * two shared delegate adapters. A key present with JSON null is rejected, while a missing key
 * stays null and is filled from a default-constructed instance at the end. toJson refuses a null
 * value and writes all four fields in a fixed order.
 */
package th.`in`.syllabus.data.entities.responses.courses.preregister

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrganizationPositionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrganizationPositionResponse>() {

    /**
     * The order of these names fixes the indexes selectName returns (0 id, 1 positionId, 2
     * organizationId, 3 label), so reordering them means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "positionId", "organizationId", "label")

    /**
     * One Int adapter is shared by all three integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): OrganizationPositionResponse {
        // The locals start null so that a key absent from the JSON can be told apart from one that
        // was read, which the default fallback below depends on.
        var id: Int? = null
        var positionId: Int? = null
        var organizationId: Int? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched name, or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A present key holding JSON null is an error, not a fallback: {"id": null}
                    // throws with the reader path, while {} yields id 0.
                    if (id == null) {
                        throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                    }
                }
                1 -> {
                    // This branch keeps the same null rule as the others, written through a
                    // temporary, with the same result.
                    val n = intAdapter.fromJson(reader)
                    if (n == null) {
                        throw JsonDataException("Non-null value 'positionId' was null at ${reader.path}")
                    } else {
                        positionId = n
                    }
                }
                2 -> {
                    organizationId = intAdapter.fromJson(reader)
                    if (organizationId == null) {
                        throw JsonDataException("Non-null value 'organizationId' was null at ${reader.path}")
                    }
                }
                3 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw JsonDataException("Non-null value 'label' was null at ${reader.path}")
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value drops the whole unknown entry, so the
                    // loop stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys take their values from a default instance, so the defaults live only in the
        // data class; {"label":"Dean"} gives id 0, positionId 0 and organizationId 0.
        val default = OrganizationPositionResponse()

        return OrganizationPositionResponse(
            id = id ?: default.id,
            positionId = positionId ?: default.positionId,
            organizationId = organizationId ?: default.organizationId,
            label = label ?: default.label
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrganizationPositionResponse?
    ) {
        // A null value cannot be written here; callers that need JSON null must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is always written, including zero or empty values.
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("positionId")
        intAdapter.toJson(writer, value_.positionId)
        writer.name("organizationId")
        intAdapter.toJson(writer, value_.organizationId)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrganizationPositionResponse)"
    }
}
