package app.quiz.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.previousQuestion(viewModel: QuizViewModel) {
    viewModel.cancelLoading()

    // Stepping back is skipped when the current item is the last question.
    if (viewModel.questions.value?.lastOrNull()?.id == viewModel.currentItem.value?.id) {
        return
    }

    // At the first question the index becomes -1, so getOrNull yields null and nothing is emitted.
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
