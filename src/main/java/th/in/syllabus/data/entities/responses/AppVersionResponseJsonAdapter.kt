/*
 * Converts AppVersionResponse to and from a JSON object whose only known key is minimumVersions,
 * and passes that value to the MinimumVersions adapter obtained from Moshi. Reading ignores other
 * keys, and both a null value and an absent key end in JsonDataException. Writing refuses a null
 * response.
 */
package th.`in`.syllabus.data.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppVersionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minimumVersions")

  private val minimumVersionsAdapter: JsonAdapter<MinimumVersions> =
      moshi.adapter(MinimumVersions::class.java, emptySet(), "minimumVersions")

  override fun fromJson(reader: JsonReader): AppVersionResponse {
    var minimumVersions: MinimumVersions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Options holds a single name, so only 0 or -1 can come back. A null value is rejected here
      // rather than stored.
      when (reader.selectName(options)) {
        0 -> minimumVersions = minimumVersionsAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'minimumVersions' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Given {"other":1}, the loop skips that pair and minimumVersions stays null, so this
    // construction throws the missing-property error.
    return AppVersionResponse(
        minimumVersions = minimumVersions ?: throw JsonDataException(
            "Required property 'minimumVersions' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: AppVersionResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimumVersions")
    minimumVersionsAdapter.toJson(writer, value.minimumVersions)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AppVersionResponse").append(')') }
}
