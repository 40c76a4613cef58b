/*
 * Converts CoursePreRegisterSubmitRequest to and from a two-key JSON object with Moshi. It hands
 * the string field and the nested preRegistration object to adapters that it gets from the
 * supplied Moshi instance when it is built. Reading walks the object's names, rejects explicit
 * nulls, skips unknown keys and fills absent keys from a default-constructed instance. Writing
 * emits both keys in a fixed order.
 */
package th.`in`.syllabus.data.entities.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoursePreRegisterSubmitRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoursePreRegisterSubmitRequest>() {
  /**
   * The option indices match the branches in fromJson: index 0 is courseId and index 1 is
   * preRegistration. Reordering these strings would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courseId", "preRegistration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "courseId")

  private val preRegistrationRequestAdapter: JsonAdapter<PreRegistrationRequest> =
      moshi.adapter(PreRegistrationRequest::class.java, emptySet(), "preRegistration")

  override fun fromJson(reader: JsonReader): CoursePreRegisterSubmitRequest {
    var courseId: String? = null
    var preRegistration: PreRegistrationRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here instead of falling back to the default, so only a missing key
        // yields the default value.
        0 -> courseId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'courseId' was null at ${reader.path}")
        1 -> preRegistration = preRegistrationRequestAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'preRegistration' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next key, or
          // at the end of the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties missing from the JSON keep the class defaults.
    val defaults = CoursePreRegisterSubmitRequest()
    // The no-argument constructor call needs a default for every constructor parameter. For
    // example, input {} returns exactly the defaults.
    return defaults.copy(
        courseId = courseId ?: defaults.courseId,
        preRegistration = preRegistration ?: defaults.preRegistration
    )
  }

  override fun toJson(writer: JsonWriter, value: CoursePreRegisterSubmitRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courseId")
    stringAdapter.toJson(writer, value.courseId)
    writer.name("preRegistration")
    preRegistrationRequestAdapter.toJson(writer, value.preRegistration)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CoursePreRegisterSubmitRequest").append(')') }
}
