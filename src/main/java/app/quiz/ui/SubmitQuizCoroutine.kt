/*
 * Submits the quiz's answers and turns the outcome into view-model state and one-shot events.
 * navigateNext serves as both progress state and a re-entry guard: it is set to LoadingState
 * before the suspending submit call, then to LoadedState or ErrorState. On success, an evaluation
 * quiz posts a text message, while any other type posts navigation to the result screen. A failure
 * posts an error dialog built from the failed result.
 */
package app.quiz.ui

import app.livedata.event.Event
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import th.`in`.syllabus.R
import th.`in`.syllabus.core.ApiError.UiTextResource
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuizType
import th.`in`.syllabus.utils.intents.QuizResultIntent
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.submitQuiz(viewModel: QuizViewModel) {
    // Returning while a submission is loading stops a repeat call from sending the same answers
    // twice.
    if (viewModel.navigateNext.value == QuizLoadState.LoadingState) {
        return
    }
    // A missing response or question list falls back to an empty token or empty list, and the
    // request is still built and sent.
    val quizToken = viewModel.quizResponse.value?.token ?: ""
    val questions = viewModel.questions.value ?: emptyList()

    viewModel.navigateNext.value = QuizLoadState.LoadingState

    val result = viewModel.submitUseCase.submitQuiz(
        viewModel.submitRequestBuilder.build(
            token = quizToken,
            questions = questions
        )
    )

    when (result) {
        is ResultSuccess -> {
            viewModel.navigateNext.value = QuizLoadState.LoadedState
            if (viewModel.quizResponse.value?.type == QuizType.evaluation) {
                viewModel.resultEvents.value = Event(
                    UiTextResource(R.string.quiz_form_submitted_description)
                )
            } else {
                viewModel.completionEvents.value = Event(
                    QuizNavigation.toResult(
                        QuizResultIntent(
                            viewModel.quizIntent.value?.courseName.orEmpty(),
                            result.value,
                            true
                        )
                    )
                )
            }
        }
        is Failure -> {
            viewModel.navigateNext.value = QuizLoadState.ErrorState
            viewModel.choiceEvents.value = Event(
                QuizErrorDialog(result.toApiError(), false)
            )
        }
    }
}
