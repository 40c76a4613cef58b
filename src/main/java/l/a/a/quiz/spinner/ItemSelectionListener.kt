/*
 * Turns spinner selection events into a callback that gets the position only; clearing the
 * selection does nothing.
 */
package l.a.a.quiz.spinner

import android.view.View
import android.widget.AdapterView

class ItemSelectionListener(private val callback: (Int) -> Unit) : AdapterView.OnItemSelectedListener {
  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    callback.invoke(position)
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {}
}
