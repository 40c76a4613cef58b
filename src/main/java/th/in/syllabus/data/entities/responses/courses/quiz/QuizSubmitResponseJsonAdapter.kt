/*
 * Converts a quiz submission result between a JSON object and QuizSubmitResponse through Moshi,
 * covering ten integer fields. fromJson reads the object once. It matches each key against the
 * options table and keeps the values it finds in nullable locals. It then lays the values that
 * appeared over a default-constructed QuizSubmitResponse using copy. toJson always writes all ten
 * keys in a fixed order, so its output has every key even when the JSON that was read lacked some.
 * Both directions use one Int adapter, obtained from the Moshi instance at construction.
 */
package th.`in`.syllabus.data.entities.responses.courses.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuizSubmitResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuizSubmitResponse>() {
    /**
     * selectName returns each name's position in this table as the index, so the branches in
     * fromJson must follow any reordering or insertion; names not listed here give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "submissionId", "numberOfQuestion", "maximumScore", "score", "correctCount",
        "correctScore", "incorrectCount", "incorrectScore", "undeterminedCount",
        "undeterminedScore"
    )

    /**
     * This single adapter is reused for all ten Int fields, both when reading and when writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "submissionId")

    override fun toString(): String = "GeneratedJsonAdapter(QuizSubmitResponse)"

    override fun fromJson(reader: JsonReader): QuizSubmitResponse {
        // Null here means the key has not been seen yet; a JSON null never reaches these locals,
        // because each branch throws instead.
        var _submissionId: Int? = null
        var _numberOfQuestion: Int? = null
        var _maximumScore: Int? = null
        var _score: Int? = null
        var _correctCount: Int? = null
        var _correctScore: Int? = null
        var _incorrectCount: Int? = null
        var _incorrectScore: Int? = null
        var _undeterminedCount: Int? = null
        var _undeterminedScore: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its value is read twice and the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected with the reader path, so {"score": null} fails
                // at $.score; a missing key is allowed and falls back to the default.
                0 -> _submissionId = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'submissionId' was null at ${reader.path}")
                1 -> _numberOfQuestion = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'numberOfQuestion' was null at ${reader.path}")
                2 -> _maximumScore = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'maximumScore' was null at ${reader.path}")
                3 -> _score = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'score' was null at ${reader.path}")
                4 -> _correctCount = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'correctCount' was null at ${reader.path}")
                5 -> _correctScore = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'correctScore' was null at ${reader.path}")
                6 -> _incorrectCount = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'incorrectCount' was null at ${reader.path}")
                7 -> _incorrectScore = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'incorrectScore' was null at ${reader.path}")
                8 -> _undeterminedCount = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'undeterminedCount' was null at ${reader.path}")
                9 -> _undeterminedScore = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'undeterminedScore' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value must be consumed so the next hasNext
                    // sees the following key; skipValue also steps over nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys missing from the JSON take their values from this default instance; for example,
        // {"score": 7, "extra": 1} gives score 7, skips extra and copies every other field from
        // here.
        val _result = QuizSubmitResponse()
        return _result.copy(
            submissionId = _submissionId ?: _result.submissionId,
            numberOfQuestion = _numberOfQuestion ?: _result.numberOfQuestion,
            maximumScore = _maximumScore ?: _result.maximumScore,
            score = _score ?: _result.score,
            correctCount = _correctCount ?: _result.correctCount,
            correctScore = _correctScore ?: _result.correctScore,
            incorrectCount = _incorrectCount ?: _result.incorrectCount,
            incorrectScore = _incorrectScore ?: _result.incorrectScore,
            undeterminedCount = _undeterminedCount ?: _result.undeterminedCount,
            undeterminedScore = _undeterminedScore ?: _result.undeterminedScore
        )}

    /**
     * A null value is refused rather than written as JSON null; callers that need nulls wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: QuizSubmitResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("submissionId")
        intAdapter.toJson(writer, value.submissionId)
        writer.name("numberOfQuestion")
        intAdapter.toJson(writer, value.numberOfQuestion)
        writer.name("maximumScore")
        intAdapter.toJson(writer, value.maximumScore)
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.name("correctCount")
        intAdapter.toJson(writer, value.correctCount)
        writer.name("correctScore")
        intAdapter.toJson(writer, value.correctScore)
        writer.name("incorrectCount")
        intAdapter.toJson(writer, value.incorrectCount)
        writer.name("incorrectScore")
        intAdapter.toJson(writer, value.incorrectScore)
        writer.name("undeterminedCount")
        intAdapter.toJson(writer, value.undeterminedCount)
        writer.name("undeterminedScore")
        intAdapter.toJson(writer, value.undeterminedScore)
        writer.endObject()
    }
}
