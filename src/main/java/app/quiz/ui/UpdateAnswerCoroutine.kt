/*
 * Applies an answer to the current question, then refreshes the header and selection with the
 * updated item. A choice answer goes through updateQuizChoices. A text answer is applied, trimmed,
 * only when the current item is a ShortAnswer; otherwise nothing is updated.
 */
package app.quiz.ui

import app.quiz.ui.QuizAnswer
import app.quiz.ui.QuizContent.ShortAnswer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.updateAnswer(
    viewModel: QuizViewModel,
    answer: QuizAnswer
) {
    val item = when (answer) {
        is QuizAnswer.ChoicesAnswer -> viewModel.updateQuizChoices(answer)
        is QuizAnswer.TextAnswer -> {
            val currentItem = viewModel.currentItem.value
            if (currentItem is ShortAnswer) {
                currentItem.copy(answer = answer.text.trim())
            } else {
                null
            }
        }
    }

    if (item != null) {
        viewModel.updateHeader(item)
        viewModel.selectItem(item)
    }

    if (answer is QuizAnswer.ChoicesAnswer) {
        if (viewModel.currentItem.value?.canLoad() == true && viewModel.isCurrentItemSelected().not()) {
            // Only a choice answer can auto-advance, after a 500 ms pause, and only when the
            // current item canLoad and isCurrentItemSelected is false.
            delay(500)
            viewModel.navigateNext()
        }
    }
}
