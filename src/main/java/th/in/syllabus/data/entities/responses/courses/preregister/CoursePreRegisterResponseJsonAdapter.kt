/*
 * Converts CoursePreRegisterResponse to and from JSON, delegating each of the three properties to
 * a nested Moshi adapter fetched once at construction. Reading scans the object once, then builds
 * the result from user and overlays organization and preRegistration only when they were read, so
 * absent keys keep the data class defaults. Writing emits all three names in a fixed order.
 */
package th.`in`.syllabus.data.entities.responses.courses.preregister

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import th.`in`.syllabus.data.entities.responses.ProfileResponse

public class CoursePreRegisterResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CoursePreRegisterResponse>() {
    /**
     * The index order here is what selectName returns (0 user, 1 organization, 2 preRegistration)
     * and must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user",
        "organization", "preRegistration")

    private val profileResponseAdapter: JsonAdapter<ProfileResponse> =
        moshi.adapter(ProfileResponse::class.java, emptySet(), "user")

    private val preRegisterOrganizationResponseAdapter:
        JsonAdapter<PreRegisterOrganizationResponse> =
            moshi.adapter(PreRegisterOrganizationResponse::class.java, emptySet(),
                "organization")

    private val nullablePreRegistrationPreFilledResponseAdapter:
        JsonAdapter<PreRegistrationPreFilledResponse?> =
            moshi.adapter(PreRegistrationPreFilledResponse::class.java, emptySet(),
                "preRegistration")

    public override fun fromJson(reader: JsonReader): CoursePreRegisterResponse {
        var user: ProfileResponse? = null
        var organization: PreRegisterOrganizationResponse? = null
        // Needed because a null preRegistration alone cannot tell an explicit JSON null from a
        // missing key.
        var preRegistrationSet: Boolean = false
        var preRegistration: PreRegistrationPreFilledResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here; repeated keys are read again, so the last one
                // wins.
                0 -> user = profileResponseAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'user' was null at ${reader.path}")
                1 -> organization = preRegisterOrganizationResponseAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'organization' was null at ${reader.path}")
                2 -> {
                    preRegistration = nullablePreRegistrationPreFilledResponseAdapter.fromJson(reader)
                    preRegistrationSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // user has no default, so its absence throws; the copy then applies the optional fields.
        val result = CoursePreRegisterResponse(
            user = user ?: throw JsonDataException("Required property 'user' missing at ${reader.path}")
        )
        // Example: {"user":{...}} keeps the default organization and a null preRegistration, while
        // adding "organization":null throws inside the loop instead.
        return result.copy(organization = organization ?: result.organization,
                preRegistration = if (preRegistrationSet) preRegistration else result.preRegistration)
    }

    public override fun toJson(writer: JsonWriter, `value`: CoursePreRegisterResponse?): Unit {
        if (`value` == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        profileResponseAdapter.toJson(writer, `value`.user)
        writer.name("organization")
        preRegisterOrganizationResponseAdapter.toJson(writer, `value`.organization)
        writer.name("preRegistration")
        // The name is written even when preRegistration is null; Moshi's serializeNulls setting
        // decides whether the pair survives in the output.
        nullablePreRegistrationPreFilledResponseAdapter.toJson(writer, `value`.preRegistration)
        writer.endObject()
    }

    /**
     * Debug label; 45 only sets the builder's starting capacity.
     */
    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("CoursePreRegisterResponse").append(')') }
}
