/*
 * Shows a month and year picker that pops in with a spring scale and starts on the date passed
 * through newInstance, or on today if there is none. It never offers a month later than the
 * current one. Changing the year re-applies that month cap. Confirming builds the first day of the
 * chosen month and passes it, with this fragment's tag, to a parent fragment that implements
 * DateSelectedListener, then dismisses the dialog.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.DialogFragment
import ui.base.LegacyLayoutFragment
import th.`in`.syllabus.utils.extensions.format
import kotlinx.android.synthetic.main.dialog_month_year_picker.*
import org.threeten.bp.LocalDate
import th.`in`.syllabus.R

class MonthYearPickerDialog : LegacyLayoutFragment(R.layout.dialog_month_year_picker) {

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fun SpringAnimation.configure() {
            spring = SpringForce().apply {
                dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
                stiffness = 110f
                finalPosition = 1f
            }

            // Pops in from a fifth of the full size
            setStartVelocity(1f)
            setStartValue(0.2f)
        }

        SpringAnimation(container, DynamicAnimation.SCALE_X).apply {
            configure()
        }.start()

        SpringAnimation(container, DynamicAnimation.SCALE_Y).apply {
            configure()
        }.start()

        val now = LocalDate.now()

        // A missing or non-LocalDate argument gives null, so both pickers then start on today.
        val selectedDate = requireArguments().getSerializable(ARGS_SELECTED_DATE) as? LocalDate

        monthPicker.minValue = 1
        // Months after today are hidden in the current year: with today in May, this year allows 1
        // to 5 and any earlier year allows 1 to 12.
        monthPicker.maxValue = if (selectedDate?.year == now.year) now.monthValue else 12
        monthPicker.value = selectedDate?.monthValue ?: now.monthValue
        monthPicker.displayedValues = Array(12) {
            // so it goes from 1 (Jan) to 12 (Dec)
            val monthNumber = it + 1

            // Uses the month's name, falling back to its number when format yields null.
            LocalDate.of(1, monthNumber, 1).format("MMMM") ?: monthNumber.toString()
            // Year and day are arbitrary; only the month name is displayed.
        }

        yearPicker.minValue = 1900
        yearPicker.maxValue = now.year
        yearPicker.value = selectedDate?.year ?: now.year
        // Re-applies the same cap whenever the year changes, so scrolling back to this year trims
        // the months again.
        yearPicker.setOnValueChangedListener { _, _, newVal ->
            monthPicker.maxValue = if (newVal == now.year) now.monthValue else 12
        }

        cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        confirmButton.setOnClickListener {
            // The day is always 1; the listener is told only if the parent fragment implements
            // DateSelectedListener, and the dialog closes either way.
            val pickedDate = LocalDate.of(yearPicker.value, monthPicker.value, 1)

            (parentFragment as? DateSelectedListener)?.onDateSelected(
                    pickedDate,
                    tag)

            dismissAllowingStateLoss()
        }
    }

    companion object {

        private const val ARGS_SELECTED_DATE = "ARGS_SELECTED_DATE"

        fun newInstance(selectedDate: LocalDate) =
                MonthYearPickerDialog().apply {
                    arguments = bundleOf(
                            ARGS_SELECTED_DATE to selectedDate
                    )
                }
    }

    interface DateSelectedListener {
        fun onDateSelected(selectedDate: LocalDate, tag: String?)
    }
}
