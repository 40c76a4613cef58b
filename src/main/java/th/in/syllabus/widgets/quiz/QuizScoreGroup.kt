/*
 * Groups three QuizScore cards for correct, incorrect and undetermined results. Construction
 * inflates the layout, and setupViews then gives each card its fixed title, icon and progress bar
 * colour. Callers then assign the three score item properties, each routed through bindScore,
 * which updates that card's score, progress and visibility. Reading a property builds a new
 * QuizScoreItem from the card's current score text and progress.
 */
package th.`in`.syllabus.widgets.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import l.a.a.quiz.score.QuizScoreItem
import kotlinx.android.synthetic.main.view_quiz_score_group.view.*
import ui.base.StateConstraintLayout

import th.`in`.syllabus.R

class QuizScoreGroup(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : StateConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        inflate(context, R.layout.view_quiz_score_group, this)
        // Must follow inflate, because the synthetic accessors look up child views that only exist
        // once the layout has been inflated.
        setupViews(context)
    }

    /**
     * with(context) makes getString resolve against the passed context.
     */
    private fun setupViews(context: Context) = with(context) {
        correctQuizResult.run {
            title = getString(R.string.quiz_result_correct)
            icon = ContextCompat.getDrawable(context, R.drawable.ic_quiz_correct)
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.quiz_progress_bar_blue)
        }

        incorrectQuizResult.run {
            title = getString(R.string.quiz_result_incorrect)
            icon = ContextCompat.getDrawable(context, R.drawable.ic_quiz_incorrect)
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.quiz_progress_bar_pink)
        }

        undeterminedQuizResult.run {
            title = getString(R.string.quiz_result_undetermined)
            icon = ContextCompat.getDrawable(context, R.drawable.ic_quiz_undetermined)
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.quiz_progress_bar_gray)
        }
    }

    /**
     * When shouldDisplay is false the card becomes GONE, which removes it from layout rather than
     * leaving empty space.
     */
    private fun bindScore(score: QuizScore, scoreItem: QuizScoreItem) = score.run {
        score.score = scoreItem.score
        score.progress = scoreItem.progress
        score.visibility = if (scoreItem.shouldDisplay) View.VISIBLE else View.GONE
    }

    /**
     * The getter passes only the score and progress, so the card's visibility is never read back
     * into the returned item.
     */
    var correctScoreItem: QuizScoreItem
        get() = QuizScoreItem(
            correctQuizResult.score,
            correctQuizResult.progress
        )
        set(value) = bindScore(correctQuizResult, value)

    var incorrectScoreItem: QuizScoreItem
        get() = QuizScoreItem(
            incorrectQuizResult.score,
            incorrectQuizResult.progress
        )
        set(value) = bindScore(incorrectQuizResult, value)

    var undeterminedScoreItem: QuizScoreItem
        get() = QuizScoreItem(
            undeterminedQuizResult.score,
            undeterminedQuizResult.progress
        )
        set(value) = bindScore(undeterminedQuizResult, value)
}
