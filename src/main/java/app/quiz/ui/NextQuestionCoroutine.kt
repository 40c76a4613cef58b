package app.quiz.ui

import th.`in`.syllabus.core.ApiError
import app.livedata.event.Event
import th.`in`.syllabus.R

internal suspend fun QuizViewModel.nextQuestionCoroutine() {
    val state = this

    // With no current item, notAnswered is false and the flow continues.
    val notAnswered = state.currentItem.value?.let { content ->
        !content.isAnswered()
    } ?: false
    if (notAnswered) {
        state.choiceEvents.value = Event(
            QuizErrorDialog(
                message = ApiError.UiTextResource(R.string.quiz_fill_answer_before_proceed),
                closeScreenOnDismiss = false
            )
        )
        return
    }

    // The current id joins selectedIds only after the answered check passes.
    state.currentItem.value?.also { currentItem ->
        val selectedIds = state.selectedIds.value ?: emptySet()
        state.selectedIds.value = selectedIds + listOf(currentItem.id)
    }

    if (state.hasSelection()) {
        state.fetchQuiz()
    } else {
        val qs = state.questions.value ?: return
        // On the last question, getOrNull returns null and nothing is emitted.
        val index = state.indexOfItem(qs, state.currentItem.value) + 1
        val next = qs.getOrNull(index)
        val nextItem = next ?: return

        state.updateHeader(nextItem)
        state.emitNavigationEvent(nextItem)
    }
}
