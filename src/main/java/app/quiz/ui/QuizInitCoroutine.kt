/*
 * Loads the assessment named by the quiz intent once per view model and routes on the result. A
 * failure, or a quiz with status none or notReady, shows a dialog that closes the screen on
 * dismiss. A taken exam with a result posts that result, and a taken evaluation emits an
 * already-submitted message. Otherwise the quiz is mapped to questions and the first one is shown.
 */
package app.quiz.ui

import th.`in`.syllabus.core.ApiError
import app.livedata.event.Event
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import th.`in`.syllabus.R
import th.`in`.syllabus.data.entities.responses.courses.AssessmentStatus
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuizType
import th.`in`.syllabus.utils.intents.QuizIntent

internal suspend fun QuizViewModel.quizInitCoroutine(quizIntent: QuizIntent) {
    // A non-null quizIntent means init already ran, so later calls return at once; the intent is
    // stored before the suspending fetch, so a second call made during that fetch also returns.
    if (this.quizIntent.value != null) {
        return
    }

    this.quizIntent.value = quizIntent

    navigatePrevious.value = QuizLoadState.LoadingState

    val result = quizUseCase.fetchQuiz(quizIntent.assessmentId)

    when (result) {
        is ResultSuccess -> {
            val quiz = result.value
            quizResponse.value = quiz
            navigatePrevious.value = QuizLoadState.LoadedState

            if (quiz.status == AssessmentStatus.none || quiz.status == AssessmentStatus.notReady) {
                choiceEvents.value = Event(
                    QuizErrorDialog(
                        message = ApiError.UiTextResource(R.string.quiz_not_ready),
                        closeScreenOnDismiss = true
                    )
                )
                return
            }

            val quizResultIntent = quiz.result
            if (quiz.status == AssessmentStatus.taken) {
                // A taken exam without a result, or any other taken type, emits nothing and stops
                // here.
                if (quiz.type == QuizType.exam && quizResultIntent != null) {
                    postResult(quizIntent = quizIntent, quizSubmitResponse = quizResultIntent)
                } else if (quiz.type == QuizType.evaluation) {
                    resultEvents.value = Event(
                        ApiError.UiTextResource(R.string.quiz_form_already_submitted_description)
                    )
                }
                return
            }

            val quizQuestions = quizMapper.mapQuiz(quiz)
            questions.value = quizQuestions

            val quizContent = quizQuestions.firstOrNull() ?: return

            updateHeader(quizContent)
            emitNavigationEvent(quizContent)
        }

        is Failure -> {
            navigatePrevious.value = QuizLoadState.ErrorState
            choiceEvents.value = Event(
                QuizErrorDialog(message = result.toApiError(), closeScreenOnDismiss = true)
            )
        }
    }
}
