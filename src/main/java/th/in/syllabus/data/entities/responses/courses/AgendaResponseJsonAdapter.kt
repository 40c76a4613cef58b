/*
 * Converts AgendaResponse objects to and from JSON objects through Moshi. fromJson reads the
 * object name by name into nullable locals. It then builds a response with only evaluationStatus,
 * which has no default, and copies in whichever other values were present. toJson writes the six
 * fields under the same names, so its output reads back into equal field values.
 */
package th.`in`.syllabus.data.entities.responses.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AgendaResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgendaResponse>() {
  /**
   * The order here fixes the indexes 0 to 5 that the when branches in fromJson expect, and the two
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "name",
      "sessions", "assessments", "evaluationStatus")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "date")

  private val listOfSessionResponseAdapter: JsonAdapter<List<SessionResponse>> =
      moshi.adapter<List<SessionResponse>>(Types.newParameterizedType(List::class.java,
      SessionResponse::class.java), emptySet(), "sessions")

  /**
   * assessments is the only nullable field, so only its delegate accepts JSON null.
   */
  private val nullableListOfAssessmentResponseAdapter:
      JsonAdapter<List<AssessmentResponse>?> =
      moshi.adapter<List<AssessmentResponse>?>(Types.newParameterizedType(List::class.java,
      AssessmentResponse::class.java), emptySet(), "assessments")

  private val assessmentStatusAdapter: JsonAdapter<AssessmentStatus> =
      moshi.adapter<AssessmentStatus>(AssessmentStatus::class.java, emptySet(), "evaluationStatus")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AgendaResponse").append(')') }

  override fun fromJson(reader: JsonReader): AgendaResponse {
    var id: Int? = null
    var date: String? = null
    var name: String? = null
    var sessions: List<SessionResponse>? = null
    var assessments: List<AssessmentResponse>? = null
    // This flag separates "assessments": null from a missing key, since both leave assessments
    // null.
    var assessments_set: Boolean = false
    var evaluationStatus: AssessmentStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key is assigned again, so its last value wins.
        0 -> id = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> date = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'date' was null at ${reader.path}")
        2 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        // A JSON null for sessions throws even though sessions has a default; only a missing key
        // falls back to the empty list.
        3 -> sessions = listOfSessionResponseAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'sessions' was null at ${reader.path}")
        4 -> {
          // With {"assessments": null} the result holds null, while leaving the key out keeps the
          // default empty list.
          assessments = nullableListOfAssessmentResponseAdapter.fromJson(reader)
          assessments_set = true
        }
        5 -> evaluationStatus = assessmentStatusAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'evaluationStatus' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value lets unknown keys pass without failing the parse.
          reader.skipValue()
        }
      }
    }
    // Leaving the loop means every name was consumed, so the closing brace is expected next.
    reader.endObject()
    // Properties with defaults take the constructor's value when absent from the JSON.
    val result = AgendaResponse(
        evaluationStatus = evaluationStatus ?: throw JsonDataException("Required property 'evaluationStatus' missing at ${reader.path}")
    )
    // The other fields start at their declared defaults: id 0, empty date and name, and empty
    // lists. Each is replaced only where the JSON supplied it, so {"evaluationStatus": ..., "id":
    // 5} gives id 5 and an empty name. A missing evaluationStatus has already thrown above, naming
    // reader.path.
    return result.copy(
        id = id ?: result.id,
        date = date ?: result.date,
        name = name ?: result.name,
        sessions = sessions ?: result.sessions,
        assessments = if (assessments_set) assessments else result.assessments
    )
  }

  /**
   * A null value is rejected before writing starts, so no half-written object reaches the writer.
   */
  override fun toJson(writer: JsonWriter, value_: AgendaResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("sessions")
    listOfSessionResponseAdapter.toJson(writer, value_.sessions)
    writer.name("assessments")
    // assessments can be null here, which is why the nullable delegate is used for it.
    nullableListOfAssessmentResponseAdapter.toJson(writer, value_.assessments)
    writer.name("evaluationStatus")
    assessmentStatusAdapter.toJson(writer, value_.evaluationStatus)
    writer.endObject()
  }
}
