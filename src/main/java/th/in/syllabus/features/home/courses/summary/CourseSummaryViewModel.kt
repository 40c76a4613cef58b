/*
 * Loads a course summary once and maps each exam result to a score bar of three parts. A maximum
 * of zero or less gives an empty model. Otherwise each part is a whole percent of the maximum.
 */
package th.`in`.syllabus.features.home.courses.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.courses.summary.CourseSummaryUseCase
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import kotlinx.coroutines.launch
import l.a.a.quiz.score.QuizScoreItem
import l.a.a.quiz.score.widget.QuizScoreModel
import th.`in`.syllabus.R
import th.`in`.syllabus.data.entities.responses.courses.summary.CourseSummaryResultResponse
import ui.base.BaseViewModel

/**
 * A course's grade and, per exam, the correct, incorrect and not yet graded share of its score.
 */
class CourseSummaryViewModel(private val summaryUseCase: CourseSummaryUseCase) : BaseViewModel() {

    private val state = MutableLiveData<CourseSummaryState>()

    fun getState(): LiveData<CourseSummaryState> = state

    /**
     * Loads once; a view made again keeps what was loaded.
     */
    fun init(courseId: Int) {
        // Any value, even Loading, means a load has already started, so calling again does
        // nothing.
        if (state.value != null) return
        state.value = CourseSummaryState.Loading
        viewModelScope.launch {
            state.value = when (val result = summaryUseCase.loadSummary(courseId)) {
                is ResultSuccess -> CourseSummaryState.Content(
                    grade = result.value.grade,
                    description = if (result.value.results.isEmpty()) R.string.course_summary_no_exam else null,
                    scores = result.value.results.map { CourseSummaryState.Score(it.name, it.toModel()) }
                )
                is Failure -> CourseSummaryState.Error(result.toApiError())
            }
        }
    }

    /**
     * An exam with no score to reach (not taken yet) is empty.
     */
    private fun CourseSummaryResultResponse.toModel(): QuizScoreModel {
        if (maxScore <= 0) return QuizScoreModel.Empty
        // Integer division rounds down. With a maximum of 20, 13 correct and 2 not graded, the
        // parts are 65%, 25% (5 incorrect) and 10%. The not-graded part is hidden when it is zero.
        fun item(points: Int, shouldDisplay: Boolean = true) =
            QuizScoreItem(points.toString(), points * 100 / maxScore, shouldDisplay)
        return QuizScoreModel.Item(
            correct = item(score),
            incorrect = item(maxScore - score - undetermined),
            undetermined = item(undetermined, undetermined > 0)
        )
    }
}
