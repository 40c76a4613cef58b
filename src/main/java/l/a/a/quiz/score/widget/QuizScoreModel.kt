/*
 * A closed set of dashboard states: three score items, or Empty with no data.
 */
package l.a.a.quiz.score.widget

import l.a.a.quiz.score.QuizScoreItem

sealed class QuizScoreModel {
  data class Item(
    val correct: QuizScoreItem,
    val incorrect: QuizScoreItem,
    val undetermined: QuizScoreItem
  ) : QuizScoreModel()

  object Empty : QuizScoreModel()
}
