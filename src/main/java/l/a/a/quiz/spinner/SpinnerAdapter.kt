/*
 * A spinner adapter that treats the first item as a placeholder. In the closed spinner it shows in
 * its own colour, and in the drop-down list a blank Space stands in for it. Other entries show
 * text taken from a string resource or a plain string.
 */
package l.a.a.quiz.spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import th.`in`.syllabus.R

class SpinnerAdapter(val items: List<SpinnerItem>) : BaseAdapter() {
  override fun getCount(): Int = items.size

  override fun getItem(position: Int): SpinnerItem = items[position]

  override fun getItemId(position: Int): Long = 0

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    return if (position == 0) {
      Space(parent.context)
    } else {
      // BaseAdapter sends this back to getView, so the real rows share its text and colour logic.
      super.getDropDownView(position, convertView, parent)
    }
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    // Reuses a TextView convertView when one is passed and otherwise inflates the item layout; an
    // item of neither text type shows as blank.
    return (convertView as? TextView
      ?: LayoutInflater.from(parent.context)
        .inflate(R.layout.spinner_item_form, parent, false) as TextView)
      .also { spinnerItem ->
        spinnerItem.text = when (val item = getItem(position)) {
          is TextResourceItem -> spinnerItem.context.getString(item.stringRes)
          is TextItem -> item.text
          else -> ""
        }

        // Position 0, the placeholder, gets a different colour from the chosen entries.
        val textColorId = if (position == 0) R.color.blue_pigeon_post else R.color.blue_rhino
        spinnerItem.setTextColor(ContextCompat.getColor(spinnerItem.context, textColorId))
      }
  }
}
