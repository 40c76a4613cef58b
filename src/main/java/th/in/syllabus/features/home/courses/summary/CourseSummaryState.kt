/*
 * What the course summary screen shows: loading, the grade with its exam scores, or an error.
 */
package th.`in`.syllabus.features.home.courses.summary

import androidx.annotation.StringRes
import l.a.a.quiz.score.widget.QuizScoreModel
import th.`in`.syllabus.core.ApiError

sealed class CourseSummaryState {
    object Loading : CourseSummaryState()
    /**
     * description is a string resource, set only when there is no exam.
     */
    data class Content(val grade: CharSequence, @StringRes val description: Int?, val scores: List<Score>) : CourseSummaryState()
    data class Error(val error: ApiError) : CourseSummaryState()

    data class Score(val title: CharSequence, val model: QuizScoreModel)
}
