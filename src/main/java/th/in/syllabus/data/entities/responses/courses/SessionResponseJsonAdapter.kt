/*
 * Converts a session JSON object to a SessionResponse and back through Moshi, using one delegate
 * adapter per field type, each built once in the constructor. Reading matches each key against a
 * fixed options table and keeps the last value seen for each field. It requires id, then copies
 * the parsed values onto a SessionResponse built from id alone, so any absent key keeps the
 * constructor default. Writing emits all ten keys in a fixed order.
 */
package th.`in`.syllabus.data.entities.responses.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SessionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionResponse>() {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson switch on, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type",
            "location", "speakers", "name", "description", "startAt", "endAt",
            "assessments", "assessmentStatus")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    /**
     * One String adapter serves type, name, startAt and endAt; the trailing name is only the field
     * name Moshi is given for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "location")

    private val listOfSpeakerResponseAdapter: JsonAdapter<List<SpeakerResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SpeakerResponse::class.java),
            emptySet(), "speakers")

    private val nullableListOfAssessmentResponseAdapter: JsonAdapter<List<AssessmentResponse>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            AssessmentResponse::class.java), emptySet(), "assessments")

    private val assessmentStatusAdapter: JsonAdapter<AssessmentStatus> =
            moshi.adapter(AssessmentStatus::class.java, emptySet(), "assessmentStatus")

    override fun fromJson(reader: JsonReader): SessionResponse {
        var id: Int? = null
        var type: String? = null
        var location: String? = null
        var speakers: List<SpeakerResponse>? = null
        var name: String? = null
        var description: String? = null
        var startAt: String? = null
        var endAt: String? = null
        var assessments: List<AssessmentResponse>? = null
        var assessmentStatus: AssessmentStatus? = null
        // These flags tell an absent key apart from one sent as explicit null, which a null value
        // alone cannot do for location, description and assessments; only a present key may
        // override the default.
        var locationSet = false
        var descriptionSet = false
        var assessmentsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, and a repeated key simply overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'id' was null at ${reader.path}")
                1 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'type' was null at ${reader.path}")
                2 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    locationSet = true
                }
                3 -> speakers = listOfSpeakerResponseAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'speakers' was null at ${reader.path}")
                4 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'name' was null at ${reader.path}")
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                6 -> startAt = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'startAt' was null at ${reader.path}")
                7 -> endAt = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'endAt' was null at ${reader.path}")
                8 -> {
                    assessments = nullableListOfAssessmentResponseAdapter.fromJson(reader)
                    assessmentsSet = true
                }
                9 -> assessmentStatus = assessmentStatusAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'assessmentStatus' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // SessionResponse is built with only id, so every other property starts at its constructor
        // default; a missing id fails here only after the whole object has been consumed.
        val result = id?.let {
            SessionResponse(
                    id = it
            )
        } ?: throw JsonDataException("Required property 'id' missing at ${reader.path}")

        // Non-null fields use ?: so that absence keeps the default, while nullable fields use
        // their flag: {"id":5,"location":null} yields location null, but {"id":5} keeps
        // result.location.
        return result.copy(
                type = type ?: result.type,
                location = if (locationSet) location else result.location,
                speakers = speakers ?: result.speakers,
                name = name ?: result.name,
                description = if (descriptionSet) description else result.description,
                startAt = startAt ?: result.startAt,
                endAt = endAt ?: result.endAt,
                assessments = if (assessmentsSet) assessments else result.assessments,
                assessmentStatus = assessmentStatus ?: result.assessmentStatus
        )
    }

    override fun toJson(writer: JsonWriter, value: SessionResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, nullable ones included; whether a null value actually appears in
        // the output follows the JsonWriter's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.name("speakers")
        listOfSpeakerResponseAdapter.toJson(writer, value.speakers)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("startAt")
        stringAdapter.toJson(writer, value.startAt)
        writer.name("endAt")
        stringAdapter.toJson(writer, value.endAt)
        writer.name("assessments")
        nullableListOfAssessmentResponseAdapter.toJson(writer, value.assessments)
        writer.name("assessmentStatus")
        assessmentStatusAdapter.toJson(writer, value.assessmentStatus)
        writer.endObject()
    }

    /**
     * The returned text only labels the adapter, for example in logs, and plays no part in
     * parsing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SessionResponse)"
    }
}
