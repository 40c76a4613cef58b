/*
 * Turns a quiz submission into what the result screen shows and, on Done, reports whether the
 * course needs loading again. setResult must come before done; until it does, done reports false.
 */
package th.`in`.syllabus.features.home.quiz.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import th.`in`.syllabus.R
import th.`in`.syllabus.core.event.SingleLiveEvent
import th.`in`.syllabus.utils.intents.QuizResultIntent
import ui.base.BaseViewModel

class QuizResultViewModel : BaseViewModel() {

    private var result: QuizResultIntent? = null
    private val _resultState = MutableLiveData<ResultState>()
    val resultState: LiveData<ResultState> = _resultState
    private val _toolbarEvents = MutableLiveData<String>()
    val toolbarEvents: LiveData<String> = _toolbarEvents

    /**
     * Whether the course is to be loaded again once the screen closes.
     */
    val doneEvents = SingleLiveEvent<Boolean>()

    fun setResult(result: QuizResultIntent) {
        this.result = result
        _toolbarEvents.value = result.name
        val submit = result.quizSubmit
        // Integer percent of the maximum score, rounded down. For example, a score of 7 out of a
        // maximum of 9 gives 77, and a maximum of 0 gives 0 instead of dividing by zero.
        fun percentOf(score: Int) = if (submit.maximumScore > 0) score * 100 / submit.maximumScore else 0
        _resultState.value = ResultState(
            score = percentOf(submit.score).toString(),
            header = ResultHeader(R.string.quiz_result_detail, listOf(submit.correctCount, submit.numberOfQuestion)),
            correctScore = submit.correctScore,
            correctProgress = percentOf(submit.correctScore),
            incorrectScore = submit.incorrectScore,
            incorrectProgress = percentOf(submit.incorrectScore),
            undeterminedScore = submit.undeterminedScore,
            undeterminedProgress = percentOf(submit.undeterminedScore),
            showUndetermined = submit.undeterminedCount > 0
        )
    }

    fun done() {
        // A missing result and a shouldUpdateCourse of false both give false.
        doneEvents.value = result?.shouldUpdateCourse == true
    }
}
