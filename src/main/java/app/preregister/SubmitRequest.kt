/*
 * Holds the fields a pre-registration submit sends; salary may be null.
 */
package app.preregister

import org.threeten.bp.LocalDate

data class SubmitRequest(
    val jobStartDate: LocalDate,
    val courseId: Int,
    val departmentId: Int,
    val jobPositionId: Int,
    val salary: Int?
)
