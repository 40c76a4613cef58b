package th.`in`.syllabus.data.entities.responses.courses.preregister

import com.squareup.moshi.JsonClass

import org.threeten.bp.LocalDate
import th.`in`.syllabus.utils.extensions.parseDateTime

/**
 * Only salary may be null. The nested position and department default to fresh instances so the
 * object can be built without them.
 */
@JsonClass(generateAdapter = true)
data class PreRegistrationPreFilledResponse(
    val startDate: String = "",
    val salary: String? = null,
    val organizationPosition: OrganizationPosition = OrganizationPosition(),
    val organizationDepartment: Department = Department()
) {
    // Date part of the parsed start date, or null when it cannot be parsed.
    fun getParsedStartDate(): LocalDate? =
            startDate.parseDateTime()?.toLocalDate()

}
