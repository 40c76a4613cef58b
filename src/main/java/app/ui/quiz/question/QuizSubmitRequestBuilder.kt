/*
 * Builds the submit request from the quiz pages and a token, with one answer per question id.
 */
package app.ui.quiz.question

import app.quiz.ui.QuizContent
import app.quiz.ui.SelectionMode
import th.`in`.syllabus.data.entities.requests.QuizSubmitRequest

/**
 * The answers by question id: a choice id, the list of chosen ids, or the text.
 */
class QuizSubmitRequestBuilder {

    fun build(token: String, questions: List<QuizContent>): QuizSubmitRequest = QuizSubmitRequest(
        token = token,
        answers = questions.associate { question ->
            question.id.toString() to when (question) {
                is QuizContent.ShortAnswer -> question.answer
                is QuizContent.MultipleAnswers -> {
                    val chosen = question.choices.filter { it.selected }.map { it.id }
                    // Example: choices 3 and 5 with only 5 selected give 5 for single select and
                    // [5] for multiple; nothing selected gives an empty string or an empty list. A
                    // repeated id keeps the later answer.
                    if (question.selectType == SelectionMode.SINGLE_SELECT) chosen.firstOrNull() ?: "" else chosen
                }
            }
        }
    )
}
