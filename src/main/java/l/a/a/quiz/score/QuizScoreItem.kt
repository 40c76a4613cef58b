/*
 * Carries score text, an integer progress and a visibility flag that defaults to true.
 */
package l.a.a.quiz.score

data class QuizScoreItem(
  val score: String,
  val progress: Int,
  val shouldDisplay: Boolean = true
)
