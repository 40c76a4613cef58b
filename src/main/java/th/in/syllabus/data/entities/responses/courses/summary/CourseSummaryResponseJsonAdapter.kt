/*
 * Converts a course summary JSON object to and from CourseSummaryResponse through Moshi. fromJson
 * reads the "grade" string and the "results" array, skips unknown keys and fills any missing key
 * from CourseSummaryResponse's defaults. For example, {"grade": "A"} gives grade "A" and an empty
 * results list. toJson always writes both keys. The list is handled by an adapter for
 * List<CourseSummaryResultResponse>, which Moshi builds around that element type.
 */
package th.`in`.syllabus.data.entities.responses.courses.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CourseSummaryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseSummaryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("grade", "results")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "grade")

    /**
     * The parameterized type lets Moshi pick an element adapter for CourseSummaryResultResponse,
     * so each array entry goes through that type's own rules.
     */
    private val listOfCourseSummaryResultResponseAdapter: JsonAdapter<List<CourseSummaryResultResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, CourseSummaryResultResponse::class.java),
        emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(CourseSummaryResponse)"

    override fun fromJson(reader: JsonReader): CourseSummaryResponse {
        var _grade: String? = null
        var _results: List<CourseSummaryResultResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _grade = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'grade' was null at ${reader.path}")
                // A JSON null for results is an error, but an empty array [] is accepted and gives
                // an empty list.
                1 -> _results = listOfCourseSummaryResultResponseAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'results' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The defaults here are "" for grade and an empty list for results, and they apply only to
        // keys absent from the input.
        val _result = CourseSummaryResponse()
        return _result.copy(
            grade = _grade ?: _result.grade,
            results = _results ?: _result.results
        )}

    /**
     * Null is refused instead of written; wrap with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: CourseSummaryResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("grade")
        stringAdapter.toJson(writer, value.grade)
        writer.name("results")
        listOfCourseSummaryResultResponseAdapter.toJson(writer, value.results)
        writer.endObject()
    }
}
