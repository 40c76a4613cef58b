/*
 * Converts QuestionResponse to and from JSON objects with Moshi. fromJson reads the five known
 * keys in any order and skips unknown ones. It builds the object from the required id and type,
 * then copies in only the optional fields that appeared, so absent ones keep the constructor
 * defaults. toJson writes all five fields in a fixed order through the same per-type adapters.
 */
package th.`in`.syllabus.data.entities.responses.courses.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class QuestionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionResponse>() {
    /**
     * selectName returns the index in this list, so the order must stay in step with the 0..4
     * branches in fromJson; reordering would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name",
        "sectionTitle", "choices")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val questionTypeAdapter: JsonAdapter<QuestionType> = moshi.adapter(QuestionType::class.java,
        emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableListOfChoiceResponseAdapter: JsonAdapter<List<ChoiceResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChoiceResponse::class.java),
            emptySet(), "choices")

    override fun toString(): String = "GeneratedJsonAdapter(QuestionResponse)"

    override fun fromJson(reader: JsonReader): QuestionResponse {
        var id: Int? = null
        var type: QuestionType? = null
        var name: String? = null
        var sectionTitle: String? = null
        // Set once the choices key is seen, so an explicit JSON null can be told apart from a
        // missing key.
        var allowChoicesNull: Boolean = false
        var choices: List<ChoiceResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id, type, name or sectionTitle throws here rather than falling
                // back to a default.
                0 -> id = intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> type = questionTypeAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'type' was null at ${reader.path}")
                2 -> name = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'name' was null at ${reader.path}")
                3 -> sectionTitle = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'sectionTitle' was null at " +
                                "${reader.path}")
                4 -> {
                    choices = nullableListOfChoiceResponseAdapter.fromJson(reader)
                    // Set even when the value is null, so {"choices": null} yields null choices
                    // while an absent key keeps the default.
                    allowChoicesNull = true
                }
            }
        }
        reader.endObject()
        // Only id and type must be present; a missing one throws with the reader's path, and every
        // other property starts from QuestionResponse's constructor defaults.
        val result = QuestionResponse(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            type = type ?: throw JsonDataException("Required property 'type' missing at " +
                    "${reader.path}")
        )
        // Example: input with only id, type and choices keeps the default name and sectionTitle
        // and takes the parsed choices.
        return result.copy(name = name ?: result.name, sectionTitle = sectionTitle ?:
        result.sectionTitle, choices = if (allowChoicesNull) choices else
            result.choices)
    }

    override fun toJson(writer: JsonWriter, value: QuestionResponse?) {
        // Callers writing nullable values must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("type")
        questionTypeAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("sectionTitle")
        stringAdapter.toJson(writer, value.sectionTitle)
        writer.name("choices")
        // Written even when choices is null; the writer's serializeNulls setting decides whether
        // the null pair appears.
        nullableListOfChoiceResponseAdapter.toJson(writer, value.choices)
        writer.endObject()
    }
}
