/*
 * The steps of one attendance scan: waiting for a code, sending it, the result text, or the error.
 */
package th.`in`.syllabus.features.home.courses.scanner

import th.`in`.syllabus.core.ApiError

sealed class CourseAttendanceScannerState {
    object Detecting : CourseAttendanceScannerState()
    object Loading : CourseAttendanceScannerState()
    data class Found(val successMessage: String) : CourseAttendanceScannerState()
    data class Error(val error: ApiError) : CourseAttendanceScannerState()
}
