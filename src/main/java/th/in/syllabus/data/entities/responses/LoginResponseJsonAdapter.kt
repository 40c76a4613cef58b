/*
 * Converts login response JSON objects to and from LoginResponse, and requires both accessToken
 * and refreshToken to be non-null strings. fromJson stores each field in a local as its key is
 * matched and skips any other key. It builds the object only after the closing brace, so a missing
 * key can be reported. toJson writes both keys back in a fixed order.
 */
package th.`in`.syllabus.data.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonDataException

class LoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
        "refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")

    override fun fromJson(reader: JsonReader): LoginResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for accessToken, 1 for refreshToken),
            // or -1 for any other key. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'accessToken' was null at ${reader.path}")
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'refreshToken' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so parsing fails here instead of
        // producing a partial object.
        return LoginResponse(
            accessToken = accessToken ?: throw JsonDataException(
                "Required property 'accessToken' missing at ${reader.path}"),
            refreshToken = refreshToken ?: throw JsonDataException(
                "Required property 'refreshToken' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoginResponse)"
}
