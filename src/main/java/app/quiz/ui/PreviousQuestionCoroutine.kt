package app.quiz.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.previousQuestion(viewModel: QuizViewModel) {
    viewModel.cancelLoading()

    // Stepping back is skipped when the current item is the first question.
    if (viewModel.questions.value?.firstOrNull()?.id == viewModel.currentItem.value?.id) {
        return
    }

    // An item not among the questions gives index -2, so getOrNull yields null and nothing is emitted.
    val item = viewModel.questions.value?.let { questions ->
        questions.getOrNull(
            viewModel.indexOfItem(
                questions,
                viewModel.currentItem.value
            ) - 1
        )
    }

    if (item == null) {
        return
    }
    viewModel.updateHeader(item)
    viewModel.emitNavigationEvent(item)
}
