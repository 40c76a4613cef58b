/*
 * Converts between JSON objects and PreRegistrationPreFilledResponse using Moshi. fromJson walks
 * the object's keys and matches each one against the options list by index. It reads each value
 * with the adapter for that field's type and skips unknown keys. Any key that never appears takes
 * the value a no-argument PreRegistrationPreFilledResponse gives it. toJson writes all four fields
 * back in a fixed order.
 */
package th.`in`.syllabus.data.entities.responses.courses.preregister

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreRegistrationPreFilledResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreRegistrationPreFilledResponse>() {
    /**
     * Key order sets the index that selectName returns, so the when branches 0 to 3 in fromJson
     * must follow it; reordering here without changing those branches would store values in the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "startDate",
        "salary",
        "organizationPosition",
        "organizationDepartment",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "startDate",
    )

    /**
     * Reads salary, the only field in this adapter that accepts an explicit JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "salary",
    )

    private val organizationPositionAdapter: JsonAdapter<OrganizationPosition> = moshi.adapter(
        OrganizationPosition::class.java,
        emptySet(),
        "organizationPosition",
    )

    private val departmentAdapter: JsonAdapter<Department> = moshi.adapter(
        Department::class.java,
        emptySet(),
        "organizationDepartment",
    )

    override fun fromJson(reader: JsonReader): PreRegistrationPreFilledResponse {
        var startDate: String? = null
        // Needed because salary can legitimately be null: the flag tells an explicit "salary":
        // null, which is kept as null, apart from a missing key, which is replaced by the default.
        var setSalary = false
        var salary: String? = null
        var organizationPosition: OrganizationPosition? = null
        var organizationDepartment: Department? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for startDate throws here instead of being treated as a missing key.
                0 -> startDate = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'startDate' was null at ${reader.path}")

                1 -> {
                    salary = nullableStringAdapter.fromJson(reader)
                    setSalary = true
                }

                2 -> organizationPosition = organizationPositionAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'organizationPosition' was null at ${reader.path}")

                3 -> organizationDepartment = departmentAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'organizationDepartment' was null at ${reader.path}")

                -1 -> {
                    // selectName returns -1 for names outside options without consuming them, so
                    // the name and then its whole value, including any nested object or array,
                    // must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each field absent from the JSON takes the value a no-argument instance gives it; for
        // example, {"salary": null} yields the default startDate, position and department with
        // salary set to null.
        return PreRegistrationPreFilledResponse().copy(
            startDate = startDate ?: PreRegistrationPreFilledResponse().startDate,
            salary = if (setSalary) salary else PreRegistrationPreFilledResponse().salary,
            organizationPosition = organizationPosition ?: PreRegistrationPreFilledResponse().organizationPosition,
            organizationDepartment = organizationDepartment ?: PreRegistrationPreFilledResponse().organizationDepartment,
        )
    }

    override fun toJson(writer: JsonWriter, value: PreRegistrationPreFilledResponse?) {
        // A null value is refused; callers that need to write nullable values must wrap the
        // adapter with nullSafe().
        value ?: run {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("salary")
        nullableStringAdapter.toJson(writer, value.salary)
        writer.name("organizationPosition")
        organizationPositionAdapter.toJson(writer, value.organizationPosition)
        writer.name("organizationDepartment")
        departmentAdapter.toJson(writer, value.organizationDepartment)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PreRegistrationPreFilledResponse)"
}
