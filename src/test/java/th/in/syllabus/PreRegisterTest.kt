/*
 * Drives the course pre-registration form from start to finish. Each test signs in, opens the
 * action of course 102 and waits until the form has its prefilled profile name, then picks a
 * department, a position and a start month before sending. The first test checks the record stored
 * for the pair (1, 102) and that the course detail screen's action button then reads as
 * pre-registered. The second checks that a missing month blocks sending and that the earlier picks
 * survive the error.
 */
package th.`in`.syllabus

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import app.ui.dialog.MonthYearPickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import th.`in`.syllabus.features.home.courses.detail.CourseDetailFragment
import th.`in`.syllabus.features.home.courses.preregister.CoursePreRegisterFragment
import th.`in`.syllabus.widgets.FormTextField

class PreRegisterTest : AppTest() {

    private fun preRegisterForm(): CoursePreRegisterFragment {
        signIn()
        val form = openCourseAction(102).awaitScreen<CoursePreRegisterFragment>()
        // Returns only once the prefilled English name shows, so the form's data has loaded before
        // a test picks or types anything.
        waitFor { form.text(R.id.englishFullNameField) == "Somchai Jaidee" }
        return form
    }

    private fun CoursePreRegisterFragment.pickMonth(year: Int, month: Int) {
        click(R.id.jobStartDateField)
        // The month picker is a child dialog fragment whose view exists only after the fragment
        // manager has run, so the test waits for that view before looking up the number pickers in
        // it.
        waitFor { childFragmentManager.fragments.any { it is MonthYearPickerDialog && it.view != null } }
        val picker = childFragmentManager.fragments.single { it is MonthYearPickerDialog }.requireView()
        // Months are given as the form reads them: 3 with 2020 ends up stored as 2020-03-01, and
        // 11 with 2019 shows as November 2019.
        picker.findViewById<NumberPicker>(R.id.yearPicker).value = year
        picker.findViewById<NumberPicker>(R.id.monthPicker).value = month
        // performClick returns true only when a click listener is set, so this also asserts that
        // the confirm button is wired.
        assertTrue(picker.findViewById<View>(R.id.confirmButton).performClick())
    }

    @Test
    fun preRegistrationIsStoredAndTheCourseShownAgain() {
        val form = preRegisterForm()
        form.pick(R.id.departmentField, "People")
        form.pick(R.id.positionField, "Engineer")
        form.pickMonth(2020, 3)
        form.type(R.id.salaryField, "30000")
        form.click(R.id.preRegisterButton)
        val detail = form.requireActivity().awaitScreen<CourseDetailFragment>()
        // The typed salary text 30000 comes back as the number 30000, and the start date is the
        // 1st of the picked month because only a month and a year can be chosen.
        assertEquals(mapOf("positionId" to 11, "departmentId" to 22, "startDate" to "2020-03-01", "salary" to 30000),
            server.preRegistrationOf(1, 102))
        val action = detail.requireView().findViewById<TextView>(R.id.courseActionButton)
        waitFor { action.text == detail.getString(R.string.course_action_pre_registered) }
    }

    @Test
    fun aMissingMonthIsRequiredAndThePicksStayForTheNextTry() {
        val form = preRegisterForm()
        form.pick(R.id.departmentField, "People")
        form.pick(R.id.positionField, "Team lead")
        form.click(R.id.preRegisterButton)
        val dateField = form.requireView().findViewById<FormTextField>(R.id.jobStartDateField)
        // Sending without a month must put an error text under the date field, and the next line
        // checks that nothing reached the server.
        waitFor { dateField.getErrorFieldBottomTitle().text.isNotEmpty() }
        assertNull(server.preRegistrationOf(1, 102))
        // Both earlier picks must still be selected after the failed send, so the second try only
        // needs the month.
        assertEquals(listOf("People", "Team lead"), listOf(R.id.departmentField, R.id.positionField).flatMap { form.picked(it) })

        form.pickMonth(2019, 11)
        waitFor { form.text(R.id.jobStartDateField) == "November 2019" }
        form.click(R.id.preRegisterButton)
        waitFor { server.preRegistrationOf(1, 102) != null }
        // The salary field was never filled, so the stored salary is null rather than 0.
        assertEquals(mapOf("positionId" to 12, "departmentId" to 22, "startDate" to "2019-11-01", "salary" to null),
            server.preRegistrationOf(1, 102))
    }
}
