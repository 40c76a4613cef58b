/*
 * Converts QuizResponse to and from JSON objects with Moshi. fromJson collects the five known keys
 * in any order and skips unknown ones. It builds the response from the required type and the
 * optional result, then copies in token, questions and status only when they were read, so missing
 * ones keep their declared defaults. toJson writes every field back in a fixed order.
 */
package th.`in`.syllabus.data.entities.responses.courses.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import th.`in`.syllabus.data.entities.responses.courses.AssessmentStatus

class QuizResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuizResponse>() {
    /**
     * The order must match the 0..4 branches in fromJson, because selectName returns the index in
     * this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "questions",
        "status", "type", "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    private val listOfQuestionResponseAdapter: JsonAdapter<List<QuestionResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuestionResponse::class.java),
            emptySet(), "questions")

    private val assessmentStatusAdapter: JsonAdapter<AssessmentStatus> =
        moshi.adapter(AssessmentStatus::class.java, emptySet(), "status")

    private val quizTypeAdapter: JsonAdapter<QuizType> = moshi.adapter(QuizType::class.java,
        emptySet(), "type")

    private val nullableQuizSubmitResponseAdapter: JsonAdapter<QuizSubmitResponse?> =
        moshi.adapter(QuizSubmitResponse::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(QuizResponse)"

    override fun fromJson(reader: JsonReader): QuizResponse {
        var token: String? = null
        var questions: List<QuestionResponse>? = null
        var status: AssessmentStatus? = null
        var type: QuizType? = null
        // Stays null when the key is absent, which the constructor accepts because result is
        // nullable, so a missing result and an explicit null read the same.
        var result: QuizSubmitResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for token, questions, status or type throws instead of falling back
                // to the default.
                0 -> token = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'token' was null at ${reader.path}")
                1 -> questions = listOfQuestionResponseAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'questions' was null at ${reader.path}")
                2 -> status = assessmentStatusAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'status' was null at ${reader.path}")
                3 -> type = quizTypeAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'type' was null at ${reader.path}")
                // result is the only key whose value may be null in JSON.
                4 -> result = nullableQuizSubmitResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // type has no default, so its absence throws with the reader's path; result has no default
        // either and is passed as read.
        val response = QuizResponse(
            type = type ?: throw JsonDataException("Required property 'type' missing at " +
                    "${reader.path}"), result = result
        )
        // Keys that were seen replace the defaults; for example, input with only type and status
        // gets the default token and questions and the parsed status.
        return response.copy(token = token ?: response.token, questions = questions ?:
        response.questions, status = status ?: response.status)
    }

    override fun toJson(writer: JsonWriter, value: QuizResponse?) {
        // Null is rejected; wrap this adapter with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("questions")
        listOfQuestionResponseAdapter.toJson(writer, value.questions)
        writer.name("status")
        assessmentStatusAdapter.toJson(writer, value.status)
        writer.name("type")
        quizTypeAdapter.toJson(writer, value.type)
        writer.name("result")
        // A null result is passed on as is; the writer's serializeNulls setting decides whether it
        // appears in the output.
        nullableQuizSubmitResponseAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
