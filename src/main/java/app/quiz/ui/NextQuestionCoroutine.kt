/*
 * Advances past the current question: if it is unanswered, a dialog that leaves the screen open is
 * shown; otherwise its id joins selectedIds, then fetchQuiz runs or the next listed question is
 * shown, depending on hasSelection.
 */
package app.quiz.ui

import th.`in`.syllabus.core.ApiError
import app.livedata.event.Event
import th.`in`.syllabus.R

internal suspend fun QuizViewModel.nextQuestionCoroutine() {
    // A null current item counts as answered.
    val notAnswered = currentItem.value?.let { content ->
        !content.isAnswered()
    } ?: false
    if (notAnswered) {
        choiceEvents.value = Event(
            QuizErrorDialog(
                message = ApiError.UiTextResource(R.string.quiz_fill_answer_before_proceed),
                closeScreenOnDismiss = false
            )
        )
        return
    }

    currentItem.value?.also { currentItem ->
        val selectedIds = this.selectedIds.value ?: emptySet()
        this.selectedIds.value = selectedIds + listOf(currentItem.id)
    }

    if (hasSelection()) {
        fetchQuiz()
    } else {
        val qs = questions.value ?: return
        val index = indexOfItem(qs, currentItem.value) + 1
        // Past the last question, getOrNull gives null and nothing happens.
        val nextItem = qs.getOrNull(index) ?: return

        updateHeader(nextItem)
        emitNavigationEvent(nextItem)
    }
}
