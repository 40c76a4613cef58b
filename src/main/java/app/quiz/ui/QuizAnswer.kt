package app.quiz.ui

/**
 * A Choices answer carries a single ChoiceItem. ShortAnswer carries free text.
 */
sealed class QuizAnswer {
    data class Choices(val choice: ChoiceItem): QuizAnswer()
    data class ShortAnswer(val text: String): QuizAnswer()
}
