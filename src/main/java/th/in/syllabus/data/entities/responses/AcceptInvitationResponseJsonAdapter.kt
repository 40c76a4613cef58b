/*
 * Converts AcceptInvitationResponse to and from a JSON object with the keys user and
 * invitationToken. Reading matches each key against the prebuilt options and passes the value to
 * the ProfileResponse or String adapter taken from the supplied Moshi. It skips unknown keys and
 * throws JsonDataException when a value is null or a key is absent. Writing emits both keys in
 * that order and rejects a null value outright.
 */
package th.`in`.syllabus.data.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AcceptInvitationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AcceptInvitationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user", "invitationToken")

  private val profileResponseAdapter: JsonAdapter<ProfileResponse> = moshi.adapter(ProfileResponse::class.java,
      emptySet(), "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "invitationToken")

  override fun fromJson(reader: JsonReader): AcceptInvitationResponse {
    var user: ProfileResponse? = null
    var invitationToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options: 0 for user, 1 for invitationToken, or -1 for
      // any other key. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> user = profileResponseAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'user' was null at ${reader.path}")
        1 -> invitationToken = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'invitationToken' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject. An object that has user but no invitationToken is read to
    // its end before the missing-property error is thrown.
    return AcceptInvitationResponse(
        user = user ?: throw JsonDataException("Required property 'user' missing at ${reader.path}"),
        invitationToken = invitationToken ?: throw JsonDataException(
            "Required property 'invitationToken' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: AcceptInvitationResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    profileResponseAdapter.toJson(writer, value.user)
    writer.name("invitationToken")
    stringAdapter.toJson(writer, value.invitationToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AcceptInvitationResponse").append(')') }
}
