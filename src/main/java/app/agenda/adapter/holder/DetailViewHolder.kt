/*
 * Row holder for an agenda session, inflating item_agenda_detail.
 */
package app.agenda.adapter.holder

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.list.holder.BaseViewHolder
import th.`in`.syllabus.R

class DetailViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.item_agenda_detail, parent) {

    /**
     * An empty text hides its line.
     */
    fun bindText(view: TextView?, text: String) {
        view?.text = text
        // Visibility is reset on every bind, so a reused row shows its line again once the text is
        // not empty.
        view?.isVisible = text.isNotEmpty()
    }
}
