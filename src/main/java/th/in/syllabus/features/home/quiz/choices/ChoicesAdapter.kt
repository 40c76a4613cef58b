/*
 * Binds each choice of a multiple-answer question to a row that shows its name and a selection
 * mark, and passes taps back through onClick. Rows are matched by choice id, so a choice that is
 * toggled rebinds in place.
 */
package th.`in`.syllabus.features.home.quiz.choices

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import app.list.DiffListAdapter
import app.list.holder.BaseViewHolder
import app.quiz.ui.ChoiceItem
import th.`in`.syllabus.R

/**
 * The current question's choices; a chosen one shows its mark.
 */
class ChoicesAdapter(private val onClick: (ChoiceItem) -> Unit) :
    DiffListAdapter<ChoiceItem, ChoicesAdapter.ChoiceViewHolder>(ChoiceDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChoiceViewHolder(parent)

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val choice = currentList[position]
        holder.itemView.apply {
            findViewById<TextView>(R.id.name).text = choice.name
            // isInvisible keeps the space the mark takes, so the row's text does not move when the
            // mark toggles.
            findViewById<android.view.View>(R.id.choiceSelectedSymbol).isInvisible = !choice.selected
            isSelected = choice.selected
            // The listener captures the choice as bound here, so a tap reports that state until a
            // new list rebinds the row.
            setOnClickListener { onClick(choice) }
        }
    }

    class ChoiceViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.item_quiz_choice, parent)

    private object ChoiceDiffCallback : DiffUtil.ItemCallback<ChoiceItem>() {
        override fun areItemsTheSame(oldItem: ChoiceItem, newItem: ChoiceItem) = oldItem.id == newItem.id

        /**
         * Compares whole items, so a change to selected alone counts as changed content and
         * rebinds the row.
         */
        override fun areContentsTheSame(oldItem: ChoiceItem, newItem: ChoiceItem) = oldItem == newItem
    }
}
