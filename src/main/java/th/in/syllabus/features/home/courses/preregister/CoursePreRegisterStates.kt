/*
 * Holds the states the pre-registration screen observes and the data its form is filled with.
 * CourseState follows the form through loading and through the checks before sending. SubmitState
 * follows the sending itself. CourseInfo carries the server's values and the helpers that turn
 * month text into dates and back.
 */
package th.`in`.syllabus.features.home.courses.preregister

import l.a.a.quiz.spinner.SpinnerItem
import org.threeten.bp.LocalDate
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.utils.extensions.format

sealed class CourseState {
    object Loading : CourseState()
    /**
     * Posted when a submit finds a field missing. It carries the lists again with their hint, and
     * an error only when the month is missing.
     */
    data class Loaded(
        val departments: List<SpinnerItem>,
        val positions: List<SpinnerItem>,
        val jobStartDateErrorRes: Int?
    ) : CourseState()
    object Ready : CourseState()
    data class Error(val error: ApiError) : CourseState()
}

sealed class SubmitState {
    object Submitting : SubmitState()
    data class Submitted(val courseId: Int) : SubmitState()
    data class Failed(val error: ApiError) : SubmitState()
}

/**
 * The form as the server fills it: my profile, my organization's choices (a hint first), and an
 * earlier pre-registration's answers.
 */
data class CourseInfo(
    val fullName: String,
    val organization: String,
    val email: String,
    val departments: List<SpinnerItem>,
    val positions: List<SpinnerItem>,
    val departmentSelection: Int?,
    val positionSelection: Int?,
    val jobStartDate: String,
    val salary: String
) {
    companion object {
        private const val JOB_START_DATE_PATTERN = "MMMM yyyy"

        fun formatJobStartDate(date: LocalDate): String = date.format(JOB_START_DATE_PATTERN)

        /**
         * Reads text such as "March 2020", in the default locale, as the first day of that month.
         * Text that doesn't fit the pattern gives null.
         */
        fun parseJobStartDate(text: String): LocalDate? = runCatching {
            val month = org.threeten.bp.YearMonth.parse(text, org.threeten.bp.format.DateTimeFormatter.ofPattern(JOB_START_DATE_PATTERN))
            month.atDay(1)
        }.getOrNull()
    }
}

/**
 * A department or position of the organization, as the spinners show it.
 */
data class ChoiceTextItem(val id: Int, override val text: String) : l.a.a.quiz.spinner.TextItem
