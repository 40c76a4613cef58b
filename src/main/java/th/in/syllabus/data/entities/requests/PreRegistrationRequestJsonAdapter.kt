/*
 * Converts PreRegistrationRequest to and from JSON with Moshi. It shares one string adapter across
 * the three string fields and uses a separate adapter for the nullable salary. Reading rejects
 * nulls for the strings but accepts a null salary. A flag tells a salary that is absent from one
 * that is explicitly null. Keys that are absent take the values from a default-constructed
 * instance. Writing always emits all four keys in declaration order, and salary may be written as
 * null.
 */
package th.`in`.syllabus.data.entities.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreRegistrationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreRegistrationRequest>() {
  /**
   * The order here fixes the indices used in fromJson: 0 to 3 are the position, department, start
   * date and salary.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("organizationPositionId",
      "organizationDepartmentId", "startDate", "salary")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "organizationPositionId")

  /**
   * The boxed Integer type lets this adapter read and write JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "salary")

  override fun fromJson(reader: JsonReader): PreRegistrationRequest {
    var organizationPositionId: String? = null
    var organizationDepartmentId: String? = null
    var startDate: String? = null
    var salary: Int? = null
    // A null check cannot tell "absent" from "explicit null" for the nullable salary, so this flag
    // records whether the key appeared at all.
    var salary_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> organizationPositionId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'organizationPositionId' was null at ${reader.path}")
        1 -> organizationDepartmentId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'organizationDepartmentId' was null at ${reader.path}")
        2 -> startDate = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'startDate' was null at ${reader.path}")
        3 -> {
          salary = nullableIntAdapter.fromJson(reader)
          salary_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties missing from the JSON keep the class defaults.
    val defaults = PreRegistrationRequest()
    // For example, {"salary": null} gives a null salary, while a missing salary key gives the
    // default 0. A missing string key becomes "".
    return defaults.copy(
        organizationPositionId = organizationPositionId ?: defaults.organizationPositionId,
        organizationDepartmentId = organizationDepartmentId ?: defaults.organizationDepartmentId,
        startDate = startDate ?: defaults.startDate,
        salary = if (salary_set) salary else defaults.salary
    )
  }

  override fun toJson(writer: JsonWriter, value: PreRegistrationRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organizationPositionId")
    stringAdapter.toJson(writer, value.organizationPositionId)
    writer.name("organizationDepartmentId")
    stringAdapter.toJson(writer, value.organizationDepartmentId)
    writer.name("startDate")
    stringAdapter.toJson(writer, value.startDate)
    writer.name("salary")
    nullableIntAdapter.toJson(writer, value.salary)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PreRegistrationRequest").append(')') }
}
