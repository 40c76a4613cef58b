/*
 * Converts ConfirmInvitationRequest to and from a JSON object with the keys invitationToken and
 * user. fromJson walks the object once and matches each key by index against options. It hands
 * each value to a String adapter or a ConfirmInvitationUser adapter, both taken from the supplied
 * Moshi. toJson writes both keys in a fixed order. Both fields are required, so a JSON null or an
 * absent key throws JsonDataException.
 */
package th.`in`.syllabus.data.entities.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfirmInvitationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmInvitationRequest>() {
    /**
     * Index order must match the branches in fromJson, where 0 is invitationToken and 1 is user.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("invitationToken", "user")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), 
        "invitationToken"
    )
    
    private val confirmInvitationUserAdapter: JsonAdapter<ConfirmInvitationUser> = 
        moshi.adapter(ConfirmInvitationUser::class.java,
        emptySet(), 
        "user"
    )

    override fun fromJson(reader: JsonReader): ConfirmInvitationRequest {
        var invitationToken: String? = null
        var user: ConfirmInvitationUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so extra keys are skipped with
            // their values rather than failing.
            when (reader.selectName(options)) {
                0 -> invitationToken = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'invitationToken' was null at ${reader.path}")
                1 -> user = confirmInvitationUserAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'user' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks catch keys that are absent entirely; for example, {"user":{}} fails here
        // because invitationToken was never set.
        return ConfirmInvitationRequest(
            invitationToken ?: throw JsonDataException(
                "Required property 'invitationToken' missing at ${reader.path}"
            ),
            user ?: throw JsonDataException("Required property 'user' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfirmInvitationRequest?) {
        // A null value is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invitationToken")
        stringAdapter.toJson(writer, value.invitationToken)
        writer.name("user")
        confirmInvitationUserAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmInvitationRequest)"
}
