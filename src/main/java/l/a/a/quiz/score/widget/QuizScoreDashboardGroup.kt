/*
 * A custom layout that inflates its own children, exposes a title, and shows either a score panel
 * or an empty message, depending on the model it is given.
 */
package l.a.a.quiz.score.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ui.base.StateConstraintLayout
import kotlinx.android.synthetic.main.view_quiz_score_dashboard_group.view.*
import th.`in`.syllabus.R

class QuizScoreDashboardGroup @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : StateConstraintLayout(context, attrs, defStyle) {

  init {
    // Inflation must run before the title accessors or setModel read the synthetic child
    // references, because those references look up children of this layout.
    View.inflate(context, R.layout.view_quiz_score_dashboard_group, this)
  }

  var title: CharSequence
    get() = quizTitle.text
    set(value) {
      quizTitle.text = value
    }

  /**
   * Both branches set both views, so no earlier state carries over; Item also hands its three
   * score items to the panel.
   */
  fun setModel(model: QuizScoreModel) {
    when (model) {
      is QuizScoreModel.Item -> {
        quizScores.isVisible = true
        emptyMessage.isGone = true

        quizScores.apply {
          correctScoreItem = model.correct
          incorrectScoreItem = model.incorrect
          undeterminedScoreItem = model.undetermined
        }
      }
      is QuizScoreModel.Empty -> {
        quizScores.isGone = true
        emptyMessage.isVisible = true
      }
    }
  }
}
