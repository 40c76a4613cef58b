package app.quiz.ui

/**
 * id is what nextQuestionCoroutine adds to selectedIds once the question is answered.
 */
sealed class QuizContent {
    abstract val id: Int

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
