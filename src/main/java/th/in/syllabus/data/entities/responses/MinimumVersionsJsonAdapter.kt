/*
 * Reads and writes MinimumVersions as a JSON object with one required string key, android. Other
 * keys in the input are skipped, so extra keys do not break parsing. A null or missing android
 * value raises JsonDataException, and the message includes the reader path.
 */
package th.`in`.syllabus.data.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonDataException

class MinimumVersionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MinimumVersions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "android")

    override fun fromJson(reader: JsonReader): MinimumVersions {
        var android: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the android key. -1 means a name not in options; both its name and its
            // value are skipped so the reader stays positioned at the next key.
            when (reader.selectName(options)) {
                0 -> android = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'android' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MinimumVersions(
            android = android ?: throw JsonDataException(
                "Required property 'android' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: MinimumVersions?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        stringAdapter.toJson(writer, value.android)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MinimumVersions)"
}
