/*
 * Converts one summary result object between JSON and CourseSummaryResultResponse, with four Int
 * fields and one String field. fromJson collects values by option index, throws JsonDataException
 * on an explicit null and skips keys it does not know. After the object closes, it copies the
 * values it found over a default instance. For example, {"id": 3, "name": "Quiz 1"} gives id 3,
 * name "Quiz 1", and maxScore, score and undetermined of 0. toJson always writes all five keys in
 * table order, so a round trip keeps defaulted fields as explicit values.
 */
package th.`in`.syllabus.data.entities.responses.courses.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CourseSummaryResultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseSummaryResultResponse>() {
    /**
     * The index of each name drives the branches in fromJson, so this order and those branch
     * numbers must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "maxScore", "name",
        "score", "undetermined")

    /**
     * One Int adapter serves id, maxScore, score and undetermined alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun toString(): String = "GeneratedJsonAdapter(CourseSummaryResultResponse)"

    override fun fromJson(reader: JsonReader): CourseSummaryResultResponse {
        var _id: Int? = null
        var _maxScore: Int? = null
        var _name: String? = null
        var _score: Int? = null
        var _undetermined: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch accepts a missing key but not a null; {"id": null} fails at $.id.
                0 -> _id = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> _maxScore = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'maxScore' was null at ${reader.path}")
                2 -> _name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                3 -> _score = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'score' was null at ${reader.path}")
                4 -> _undetermined = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'undetermined' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val _result = CourseSummaryResultResponse()
        // Absent keys keep the constructor defaults of 0 or "", so a result with no score key
        // reads as score 0, not as an error.
        return _result.copy(
            id = _id ?: _result.id,
            maxScore = _maxScore ?: _result.maxScore,
            name = _name ?: _result.name,
            score = _score ?: _result.score,
            undetermined = _undetermined ?: _result.undetermined
        )}

    /**
     * Null is refused rather than written as JSON null; wrap with nullSafe() when nulls must be
     * written.
     */
    override fun toJson(writer: JsonWriter, value: CourseSummaryResultResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("maxScore")
        intAdapter.toJson(writer, value.maxScore)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.name("undetermined")
        intAdapter.toJson(writer, value.undetermined)
        writer.endObject()
    }
}
