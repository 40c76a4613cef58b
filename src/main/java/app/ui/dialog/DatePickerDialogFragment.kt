package app.ui.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import ui.base.LegacyLayoutFragment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset

class DatePickerDialogFragment : LegacyLayoutFragment(), DatePickerDialog.OnDateSetListener {

  override fun onCreateDialog(bundle: Bundle?): Dialog {
    // Falls back to today when the argument is absent or not a LocalDate.
    val selected = arguments?.getSerializable(ARGS_SELECTED_DATE) as? LocalDate ?: LocalDate.now()
    val maxDate = arguments?.getSerializable(ARGS_MAX_DATE) as? LocalDate

    val datePickerDialog = DatePickerDialog(
        requireContext(),
        this,
        selected.year,
        selected.monthValue - 1,
        selected.dayOfMonth
    )
    if (maxDate != null) {
      // Epoch milliseconds of the max date at midnight UTC
      val maxDateInMilliseconds = maxDate.atTime(LocalTime.MIDNIGHT).atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
      datePickerDialog.datePicker.maxDate = maxDateInMilliseconds
    }

    return datePickerDialog
  }


  override fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
    val selectedDate = LocalDate.of(year, month + 1, day)
    when {
      // The first matching listener wins, in the order parent fragment, target fragment,
      // activity. If none matches, the date is dropped but the dialog still closes.
      parentFragment is DateSelectionListener -> (parentFragment as DateSelectionListener).onDateSelected(selectedDate)
      targetFragment is DateSelectionListener       -> (targetFragment as DateSelectionListener).onDateSelected(selectedDate)
      activity is DateSelectionListener -> (activity as DateSelectionListener).onDateSelected(selectedDate)
    }
    dismiss()
  }

  interface DateSelectionListener {
    fun onDateSelected(date: LocalDate)
  }

  companion object {
    private const val ARGS_SELECTED_DATE = "ARGS_SELECTED_DATE"
    private const val ARGS_MAX_DATE = "ARGS_MAX_DATE"
    fun newInstance(selectedDate: LocalDate?, maxDate: LocalDate?) = DatePickerDialogFragment().apply {
      arguments = (Bundle().apply {
        this.putSerializable(ARGS_SELECTED_DATE, selectedDate)
        // A null maxDate is stored as null and read back as null, so the picker gets no upper
        // limit.
        this.putSerializable(ARGS_MAX_DATE, maxDate)
      })
    }
  }
}
