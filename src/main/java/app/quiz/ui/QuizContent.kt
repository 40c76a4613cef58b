package app.quiz.ui

/**
 * id is what nextQuestionCoroutine adds to selectedIds once the question is answered.
 */
sealed class QuizContent {
    abstract val id: Int

    fun isAnswered(): Boolean = when (this) {
        is ShortAnswer -> answer.isNotBlank()
        is MultipleAnswers -> choices.any { it.selected }
    }

    /**
     * Whether answering may move on to the next question by itself: a one-choice question once its
     * choice is made; a question with several answers waits for Next.
     */
    fun canLoad(): Boolean = this is MultipleAnswers && selectType == SelectionMode.SINGLE_SELECT && isAnswered()

    data class ShortAnswer(
        override val id: Int,
        val answer: String
    ) : QuizContent()

    data class MultipleAnswers(
        override val id: Int,
        val choices: List<ChoiceItem>,
        val selectType: SelectionMode
    ) : QuizContent()
}
