/*
 * Converts between JSON objects and CourseResponse values with Moshi. fromJson reads the object's
 * keys in any order into local variables, matching each name through a prebuilt Options table.
 * toJson writes every property back under the same thirteen names. Each field goes through a
 * per-type adapter that is obtained once from the Moshi instance at construction, so materials,
 * agendas, organization and assessments are handled by their own adapters. Only id is required;
 * any other absent key keeps whatever value CourseResponse holds after being built with just that
 * id.
 */
package th.`in`.syllabus.data.entities.responses.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CourseResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CourseResponse>() {
    /**
     * selectName returns a name's index in this table, and the when branches in fromJson are
     * numbered by that index, so this order and those branches must change together; for example
     * "status" is index 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "description", "coverUrl", "numberOfMaterial", "numberOfAgenda", "startDate",
            "endDate", "materials", "organization", "agendas", "status", "assessments")

    /**
     * Shared by id, numberOfMaterial and numberOfAgenda, although it is requested under the name
     * "id".
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * Used for name, description, coverUrl and status; its non-null type is why those branches
     * reject a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * The same String type but declared nullable, used for startDate and endDate so that a JSON
     * null is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "startDate")

    private val listOfMaterialResponseAdapter: JsonAdapter<List<MaterialResponse>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, MaterialResponse::class.java),
            emptySet(), "materials")

    private val nullableOrganizationResponseAdapter: JsonAdapter<OrganizationResponse?> = moshi.adapter(
            OrganizationResponse::class.java, emptySet(), "organization")

    private val listOfAgendaResponseAdapter: JsonAdapter<List<AgendaResponse>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, AgendaResponse::class.java),
            emptySet(), "agendas")

    /**
     * The list type is nullable, so an explicit "assessments": null is stored as null instead of
     * failing the way materials and agendas do.
     */
    private val nullableListOfAssessmentResponseAdapter:
            JsonAdapter<List<AssessmentResponse>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, AssessmentResponse::class.java),
            emptySet(), "assessments")

    override fun toString(): String = "GeneratedJsonAdapter(CourseResponse)"

    override fun fromJson(reader: JsonReader): CourseResponse {
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var coverUrl: String? = null
        var numberOfMaterial: Int? = null
        var numberOfAgenda: Int? = null
        var startDate: String? = null
        // The Set flags record that a nullable key actually appeared, because a null variable
        // alone cannot tell "sent as null" from "absent". For example, "startDate": null leaves
        // startDate null with startDateSet true, so that null overrides the default below.
        var startDateSet = false
        var endDate: String? = null
        var endDateSet = false
        var materials: List<MaterialResponse>? = null
        var organization: OrganizationResponse? = null
        var organizationSet = false
        var agendas: List<AgendaResponse>? = null
        var status: String? = null
        var assessments: List<AssessmentResponse>? = null
        var assessmentsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Non-null fields throw as soon as a JSON null is read, and the error reports the
                // reader's current path.
                0 -> id = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                2 -> description = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'description' was null at ${reader.path}")
                3 -> coverUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'coverUrl' was null at ${reader.path}")
                4 -> numberOfMaterial = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'numberOfMaterial' was null at ${reader.path}")
                5 -> numberOfAgenda = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'numberOfAgenda' was null at ${reader.path}")
                6 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    startDateSet = true
                }
                7 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    endDateSet = true
                }
                8 -> materials = listOfMaterialResponseAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'materials' was null at ${reader.path}")
                9 -> {
                    organization = nullableOrganizationResponseAdapter.fromJson(reader)
                    organizationSet = true
                }
                10 -> agendas = listOfAgendaResponseAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'agendas' was null at ${reader.path}")
                11 -> status = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
                12 -> {
                    assessments = nullableListOfAssessmentResponseAdapter.fromJson(reader)
                    assessmentsSet = true
                }
                -1 -> {
                    // -1 means the name is not in options. Skipping both the name and its value
                    // keeps the reader aligned on the next key, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Building with id alone gives every other property CourseResponse's own default, and a
        // missing id fails here before any copy is made.
        val result = CourseResponse(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}")
        )

        // The Elvis operator keeps the default for non-null fields that were absent. The nullable
        // fields use their Set flags instead, because a parsed null must still replace the
        // default. If a key appears twice, the value read last wins.
        return result.copy(
                name = name ?: result.name,
                description = description ?: result.description,
                coverUrl = coverUrl ?: result.coverUrl,
                numberOfMaterial = numberOfMaterial ?: result.numberOfMaterial,
                numberOfAgenda = numberOfAgenda ?: result.numberOfAgenda,
                startDate = if (startDateSet) startDate else result.startDate,
                endDate = if (endDateSet) endDate else result.endDate,
                materials = materials ?: result.materials,
                organization = if (organizationSet) organization else result.organization,
                agendas = agendas ?: result.agendas,
                status = status ?: result.status,
                assessments = if (assessmentsSet) assessments else result.assessments
        )
    }

    /**
     * Writes all thirteen properties under the same names that fromJson reads, using the nullable
     * adapters for startDate, endDate, organization and assessments. A null CourseResponse itself
     * is refused unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CourseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("coverUrl")
        stringAdapter.toJson(writer, value_.coverUrl)
        writer.name("numberOfMaterial")
        intAdapter.toJson(writer, value_.numberOfMaterial)
        writer.name("numberOfAgenda")
        intAdapter.toJson(writer, value_.numberOfAgenda)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("materials")
        listOfMaterialResponseAdapter.toJson(writer, value_.materials)
        writer.name("organization")
        nullableOrganizationResponseAdapter.toJson(writer, value_.organization)
        writer.name("agendas")
        listOfAgendaResponseAdapter.toJson(writer, value_.agendas)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("assessments")
        nullableListOfAssessmentResponseAdapter.toJson(writer, value_.assessments)
        writer.endObject()
    }
}
