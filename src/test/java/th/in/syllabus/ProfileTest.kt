/*
 * Exercises the profile tab of the home screen with a trainee account and a staff account.
 * profileTab signs in with the given account, launches HomeActivity and selects the profile tab,
 * and returns both the activity and the home fragment. Tests use the activity to see what it
 * starts next and the home fragment to wait for the fragment shown in the tab. The cases are what
 * the profile shows for each role, saving an edit, changing the password and proving it with
 * LoginUseCase, the server's message for a wrong current password, and logging out.
 */
package th.`in`.syllabus

import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import app.profile.data.ProfileUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import th.`in`.syllabus.data.services.authenticate.login.LocalAuthDataSource
import th.`in`.syllabus.data.services.authenticate.login.LocalAuthDataSourceImpl
import th.`in`.syllabus.data.services.authenticate.login.LoginUseCase
import th.`in`.syllabus.features.authenticate.AuthenticateActivity
import th.`in`.syllabus.features.home.HomeActivity
import th.`in`.syllabus.features.home.HomeFragment
import th.`in`.syllabus.features.home.profile.ProfileFragment
import th.`in`.syllabus.features.home.profile.changepassword.ProfileChangePasswordFragment
import th.`in`.syllabus.features.home.profile.edit.ProfileEditFragment

class ProfileTest : AppTest() {

    private fun profileTab(email: String = "somchai@example.com", password: String = "password1"): Pair<HomeActivity, HomeFragment> {
        signIn(email, password)
        val activity = launch<HomeActivity>()
        val home = activity.home()
        home.select(R.id.nav_graph_home_profile)
        return activity to home
    }

    private fun ProfileFragment.shows(text: String) = text in requireView().texts()

    @Test
    fun profileShowsNameAndCompanyAndScanningOnlyToStaff() {
        val profile = profileTab().second.awaitTab<ProfileFragment>()
        waitFor { profile.shows("Somchai Jaidee") }
        assertTrue(profile.shows("Siam Training Co."))
        // The scan-attendance entry is missing for the default account and appears for the second
        // account, so its visibility follows the account's role.
        assertFalse(profile.shows(profile.getString(R.string.profile_scan_attendance)))
        val staffProfile = profileTab("suda@example.com", "password2").second.awaitTab<ProfileFragment>()
        waitFor { staffProfile.shows(staffProfile.getString(R.string.profile_scan_attendance)) }
    }

    @Test
    fun editedProfileIsSavedAndTheScreenCloses() {
        val home = profileTab().second
        // Waiting for the loaded name before tapping edit makes sure the edit screen opens from a
        // loaded profile.
        home.awaitTab<ProfileFragment>().apply { waitFor { shows("Somchai Jaidee") } }.click(R.id.editProfileText)
        val edit = home.awaitTab<ProfileEditFragment>()
        waitFor { edit.text(R.id.englishFullNameField) == "Somchai Jaidee" }
        edit.type(R.id.englishFullNameField, "Somchai Dee")
        edit.click(R.id.confirmButton)
        // The save goes through a confirmation dialog, and nothing is expected to change until it
        // is confirmed.
        edit.confirmDialog()
        val profile = home.awaitTab<ProfileFragment>()
        waitFor { profile.shows("Somchai Dee") }
        // Reads the profile again through ProfileUseCase, so the assert checks that the stored
        // name changed and not only the screen. The cast throws, failing the test, if the call
        // returned anything but ResultSuccess.
        assertEquals("Somchai Dee", (runBlocking { get<ProfileUseCase>()() } as ResultSuccess).value.nameInEnglish)
    }

    /**
     * The new password is always moonlight7, typed into both fields, so the only thing a caller
     * varies is the current password, which decides success or failure.
     */
    private fun changePassword(current: String): ProfileChangePasswordFragment {
        val home = profileTab().second
        home.awaitTab<ProfileFragment>().click(R.id.changePasswordText)
        val form = home.awaitTab<ProfileChangePasswordFragment>()
        form.type(R.id.currentPasswordField, current)
        form.type(R.id.newPasswordField, "moonlight7")
        form.type(R.id.confirmNewPasswordField, "moonlight7")
        form.click(R.id.confirmButton)
        return form
    }

    @Test
    fun changedPasswordIsTheOneThatSignsIn() {
        val form = changePassword("password1")
        // The dialog marks that the request has finished, so the logins below run against the
        // changed account.
        form.shownDialog()
        assertTrue(runBlocking { get<LoginUseCase>().login("somchai@example.com", "moonlight7") } is ResultSuccess)
        // The old password must now fail, which proves the password was replaced rather than a
        // second one added.
        assertTrue(runBlocking { get<LoginUseCase>().login("somchai@example.com", "password1") } is Failure)
    }

    @Test
    fun wrongCurrentPasswordShowsTheServersMessage() {
        // The dialog shows the server's error message word for word, not a generic text.
        assertEquals("The current password is wrong", changePassword("password0").dialogText())
    }

    @Test
    fun confirmedLogOutClearsTheTokensAndOpensTheAuthenticateScreen() {
        val (activity, home) = profileTab()
        val profile = home.awaitTab<ProfileFragment>()
        profile.click(R.id.logoutText)
        profile.confirmDialog()
        // Log-out is only confirmed through the dialog, and the next activity started must be
        // AuthenticateActivity.
        assertEquals(AuthenticateActivity::class.java, activity.followStarted().javaClass)
        // A null from loadAuth means the stored tokens were removed, not only that the screen
        // changed.
        assertEquals(null, (get<LocalAuthDataSource>() as LocalAuthDataSourceImpl).loadAuth())
    }
}
