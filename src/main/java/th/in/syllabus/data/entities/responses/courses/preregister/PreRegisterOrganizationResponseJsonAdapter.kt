/*
 * Converts PreRegisterOrganizationResponse to and from JSON through Moshi. fromJson reads the
 * object one name at a time, dispatching by index into the options table and handing each value to
 * a typed delegate adapter. The nested position and department arrays are read by list adapters
 * built from parameterized List types. Explicit nulls are rejected, missing keys take the data
 * class defaults, and toJson writes all five fields in a fixed order.
 */
package th.`in`.syllabus.data.entities.responses.courses.preregister

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PreRegisterOrganizationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreRegisterOrganizationResponse>() {

    /**
     * The index of each name here (0 id, 1 logoUrl, 2 name, 3 organizationPositions, 4
     * organizationDepartments) must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "logoUrl", "name", "organizationPositions", "organizationDepartments")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One String adapter reads and writes both logoUrl and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "logoUrl")

    /**
     * This adapter is built for the parameterized type List of OrganizationPositionResponse, so
     * each array element is handled by Moshi's adapter for that element type.
     */
    private val listOfOrganizationPositionResponseAdapter: JsonAdapter<List<OrganizationPositionResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrganizationPositionResponse::class.java),
                    emptySet(), "organizationPositions")

    /**
     * This works the same way as the position list, with DepartmentResponse as the element type.
     */
    private val listOfDepartmentResponseAdapter: JsonAdapter<List<DepartmentResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DepartmentResponse::class.java),
                    emptySet(), "organizationDepartments")

    override fun fromJson(reader: JsonReader): PreRegisterOrganizationResponse {
        // Each local stays null until its key is read, which marks absent keys for the default
        // fallback at the end.
        var id: Int? = null
        var logoUrl: String? = null
        var name: String? = null
        var organizationPositions: List<OrganizationPositionResponse>? = null
        var organizationDepartments: List<DepartmentResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any name outside the options table yields -1 and falls to the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // {"id": null} throws with the reader path, whereas leaving id out entirely
                    // yields 0.
                    if (id == null) {
                        throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                    }
                }
                1 -> {
                    logoUrl = stringAdapter.fromJson(reader)
                    if (logoUrl == null) {
                        throw JsonDataException("Non-null value 'logoUrl' was null at ${reader.path}")
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                    }
                }
                3 -> {
                    // An empty array is accepted and kept as an empty list; only JSON null throws.
                    organizationPositions = listOfOrganizationPositionResponseAdapter.fromJson(reader)
                    if (organizationPositions == null) {
                        throw JsonDataException("Non-null value 'organizationPositions' was null at ${reader.path}")
                    }
                }
                4 -> {
                    organizationDepartments = listOfDepartmentResponseAdapter.fromJson(reader)
                    if (organizationDepartments == null) {
                        throw JsonDataException("Non-null value 'organizationDepartments' was null at ${reader.path}")
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its whole value, including any nested object or array, are
                    // skipped, so parsing resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys take the data class defaults, so {"id":5} gives logoUrl "", name "" and two
        // empty lists.
        val default = PreRegisterOrganizationResponse()

        return PreRegisterOrganizationResponse(
            id = id ?: default.id,
            logoUrl = logoUrl ?: default.logoUrl,
            name = name ?: default.name,
            organizationPositions = organizationPositions ?: default.organizationPositions,
            organizationDepartments = organizationDepartments ?: default.organizationDepartments
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PreRegisterOrganizationResponse?
    ) {
        // A null value cannot be written; wrap the adapter with nullSafe to emit JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("logoUrl")
        stringAdapter.toJson(writer, value_.logoUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // Both lists go through their list adapters, so each element is written by its element
        // type's adapter, and an empty list is written as [].
        writer.name("organizationPositions")
        listOfOrganizationPositionResponseAdapter.toJson(writer, value_.organizationPositions)
        writer.name("organizationDepartments")
        listOfDepartmentResponseAdapter.toJson(writer, value_.organizationDepartments)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PreRegisterOrganizationResponse)"
    }
}
