package app.quiz.ui

/**
 * A ChoicesAnswer carries a single ChoiceItem. TextAnswer carries free text.
 */
sealed class QuizAnswer {
    data class ChoicesAnswer(val choice: ChoiceItem): QuizAnswer()
    data class TextAnswer(val text: String): QuizAnswer()
}
