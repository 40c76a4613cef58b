package app.quiz.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.saveCurrentQuiz(
    viewModel: QuizViewModel,
    item: QuizContent
) {
    // Without a loaded list there is nothing to replace; an unmatched id leaves every question
    // unchanged.
    val questions = viewModel.questions.value ?: return
    // Replace the stored question that has the same id as the edited one
    viewModel.questions.postValue(
        questions.map { if (it.id == item.id) item else it }
    )
}
