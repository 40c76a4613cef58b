package app.ui.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import ui.base.LegacyLayoutFragment
import b.x.O
import j.b.a.c_2
import j.b.a.d_2
import j.b.a.f_2
import j.b.a.n
import j.b.a.p

class DatePickerDialogFragment : LegacyLayoutFragment(), DatePickerDialog.OnDateSetListener {

  override fun n(bundle: Bundle?): Dialog {
    // Falls back to d_2.l() when the argument is absent or not a d_2.
    val selected = g?.getSerializable(ARGS_SELECTED_DATE) as? d_2 ?: d_2.l()
    val maxDate = g?.getSerializable(ARGS_MAX_DATE) as? d_2

    val datePickerDialog = DatePickerDialog(
        ma(),
        this,
        selected.c_4,
        selected.d - 1,
        selected.e.toInt()
    )
    if (maxDate != null) {
      // Epoch milliseconds of the max date at that time of day in zone n.d
      val zone = n.d
      O.b(zone, "zone")
      val zonedDateTime = p.a(maxDate.a(f_2.c_4), zone)
      val instant = c_2.a(zonedDateTime.toEpochSecond(), zonedDateTime.toLocalTime().h.toLong())
      val seconds = instant.b_4
      // Negative seconds get their own branch. Dividing c_4 by 1000000 keeps only whole units,
      // e.g. 500000000 gives 500.
      val maxDateInMilliseconds = if (seconds >= 0L) {
        O.e(O.f(seconds, 1000L), instant.c_4 / 1000000)
      } else {
        O.g(O.f(seconds + 1L, 1000L), 1000L - instant.c_4 / 1000000)
      }
      datePickerDialog.datePicker.maxDate = maxDateInMilliseconds
    }

    return datePickerDialog
  }


  override fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
    val selectedDate = d_2.a(year, month + 1, day)
    when {
      // The first matching listener wins, in the order G(), v, g(). If none matches, the date is
      // dropped but qa() still runs.
      G() is DateSelectionListener -> (G() as DateSelectionListener).onDateSelected(selectedDate)
      v is DateSelectionListener       -> (v as DateSelectionListener).onDateSelected(selectedDate)
      g() is DateSelectionListener -> (g() as DateSelectionListener).onDateSelected(selectedDate)
    }
    qa()
  }

  interface DateSelectionListener {
    fun onDateSelected(date: d_2)
  }

  companion object {
    private const val ARGS_SELECTED_DATE = "ARGS_SELECTED_DATE"
    private const val ARGS_MAX_DATE = "ARGS_MAX_DATE"
    fun newInstance(selectedDate: d_2?, maxDate: d_2?) = DatePickerDialogFragment().apply {
      m(Bundle().apply {
        this.putSerializable(ARGS_SELECTED_DATE, selectedDate)
        // A null maxDate is stored as null and read back as null, so the picker gets no upper
        // limit.
        this.putSerializable(ARGS_MAX_DATE, maxDate)
      })
    }
  }
}
