/*
 * Sealed states for loading a course: Loading and Success carry a CourseResponse, and Failure
 * carries an ApiError.
 */
package app.coursedetail.ui

import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.data.entities.responses.courses.CourseResponse

sealed class CourseDetailState {

    data class Loading(
        val courseResponse: CourseResponse
    ) : CourseDetailState()

    data class Success(
        val courseResponse: CourseResponse
    ) : CourseDetailState()

    data class Failure(
        val message: ApiError
    ) : CourseDetailState()
}
