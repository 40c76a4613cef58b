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
    val state = this

    // Only the first call does any work. Later calls return without refetching because quizIntent
    // is already set.
    if (state.quizIntent.value != null) {
        return
    }

    // Set before the suspending fetch, so a repeat call made while loading also returns early.
    state.quizIntent.value = quizIntent

    state.navigatePrevious.value = QuizLoadState.LoadingState

    val result = state.quizUseCase.fetchQuiz(quizIntent.assessmentId)

    when (result) {
        is ResultSuccess -> {
            val quiz = result.value
            state.quizResponse.value = quiz
            state.navigatePrevious.value = QuizLoadState.LoadedState

            // Quizzes that are not ready show a dialog that closes the screen, and no questions
            // are mapped.
            if (quiz.status == AssessmentStatus.none || quiz.status == AssessmentStatus.notReady) {
                state.choiceEvents.value = Event(
                    QuizErrorDialog(
                        message = ApiError.UiTextResource(R.string.quiz_not_ready),
                        closeScreenOnDismiss = true
                    )
                )
                return
            }

            val quizResultIntent = quiz.result
            // A taken quiz never shows questions. An exam with a result goes to the result screen,
            // and an evaluation shows the already-submitted message. In any other case it just
            // stops.
            if (quiz.status == AssessmentStatus.taken) {
                if (quiz.type == QuizType.exam && quizResultIntent != null) {
                    state.postResult(quizIntent = quizIntent, quizSubmitResponse = quizResultIntent)
                } else if (quiz.type == QuizType.evaluation) {
                    state.resultEvents.value = Event(
                        ApiError.UiTextResource(R.string.quiz_form_already_submitted_description)
                    )
                }
                return
            }

            val quizQuestions = quizMapper.mapQuiz(quiz)
            state.questions.value = quizQuestions

            // An empty question list leaves the screen loaded with no question and no header.
            val quizContent = quizQuestions.firstOrNull() ?: return

            state.updateHeader(quizContent)
            state.emitNavigationEvent(quizContent)
        }

        is Failure -> {
            state.navigatePrevious.value = QuizLoadState.ErrorState
            state.choiceEvents.value = Event(
                QuizErrorDialog(message = result.toApiError(), closeScreenOnDismiss = true)
            )
        }
    }
}
