package app.preregister

import j.b.a.d_2

/**
 * The Int ids become strings when submitted; salary may be null.
 */
data class SubmitRequest(
    val jobStartDate: d_2,
    val courseId: Int,
    val departmentId: Int,
    val jobPositionId: Int,
    val salary: Int?
)
