/*
 * Immutable display data for the course header; the defaults give empty text, no status resource
 * and a hidden status.
 */
package app.coursedetail.ui

import androidx.annotation.StringRes

data class CourseDetailUiModel(
    val name: String = "",
    val description: String = "",
    val coverUrl: String = "",
    @StringRes val statusRes: Int? = null,
    val shouldShowStatus: Boolean = false
)
