/*
 * Converts ErrorResponse to and from a JSON object with the keys statusCode and message.
 * statusCode is required: a null or absent value raises JsonDataException. message may be null or
 * missing, and then it stays null. Unknown keys are skipped, and toJson writes both keys in
 * declaration order but rejects a null response.
 */
package th.`in`.syllabus.data.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "statusCode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): ErrorResponse {
    var statusCode: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'statusCode' was null at ${reader.path}")
        // There is no null check here, so {"statusCode":404,"message":null} and {"statusCode":404}
        // both yield an ErrorResponse with a null message.
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorResponse(
        statusCode = statusCode ?: throw JsonDataException("Required property 'statusCode' missing at ${reader.path}"),
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    intAdapter.toJson(writer, value.statusCode)
    writer.name("message")
    // The nullable adapter lets a null message reach the writer without throwing, unlike the null
    // check on the whole value above.
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ErrorResponse").append(')') }
}
