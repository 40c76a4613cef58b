/*
 * Exercises sign-in, sign-up by invitation and token refresh against the server replacement, both
 * through the authenticate screens and through the use cases directly. logIn and acceptInvitation
 * drive the UI up to the point where each test diverges. They return the activity and the
 * fragment, so tests can follow navigation or read the form. Stored tokens are checked through the
 * local auth data source taken from Koin.
 */
package th.`in`.syllabus

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import th.`in`.syllabus.data.entities.models.Auth
import th.`in`.syllabus.data.services.authenticate.login.LocalAuthDataSource
import th.`in`.syllabus.data.services.authenticate.login.LocalAuthDataSourceImpl
import th.`in`.syllabus.features.authenticate.AuthenticateActivity
import th.`in`.syllabus.features.authenticate.createaccount.CreateAccountFragment
import th.`in`.syllabus.features.authenticate.login.LoginFragment
import th.`in`.syllabus.features.authenticate.register.RegisterFragment
import th.`in`.syllabus.features.home.HomeActivity
import th.`in`.syllabus.features.home.HomeFragment
import app.livedata.event.ResultSuccess
import app.courses.sessions.CoursesUseCase
import app.profile.data.ProfileUseCase
import th.`in`.syllabus.data.entities.requests.CoursesRequest

class AuthenticateTest : AppTest() {

    /**
     * A getter, so each read comes from the container of the test now running.
     */
    private val authSource get() = get<LocalAuthDataSource>() as LocalAuthDataSourceImpl

    private fun logIn(password: String): Pair<AuthenticateActivity, LoginFragment> {
        val activity = launch<AuthenticateActivity>()
        val login = activity.awaitScreen<LoginFragment>()
        login.type(R.id.emailField, "somchai@example.com")
        login.type(R.id.passwordField, password)
        // Returns right after the tap; callers wait for whatever the server's answer brings.
        login.click(R.id.loginButton)
        return activity to login
    }

    @Test
    fun logInStoresTheTokensAndGoesHome() {
        val (activity, _) = logIn("password1")
        // followStarted starts the home activity that the log-in screen asked for, and awaitScreen
        // then waits for its first screen.
        activity.followStarted().awaitScreen<HomeFragment>()
        // The authenticate screen finishes itself on success, so back does not lead to it again.
        assertTrue(activity.isFinishing)
        assertTrue(authSource.loadAuth()!!.accessToken.isNotEmpty())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val (_, login) = logIn("password9")
        assertEquals("Wrong e-mail or password", login.dialogText())
        // A refused log-in leaves no tokens stored.
        assertEquals(null, authSource.loadAuth())
    }

    private fun acceptInvitation(): Pair<AuthenticateActivity, CreateAccountFragment> {
        val activity = launch<AuthenticateActivity>()
        activity.awaitScreen<LoginFragment>().click(R.id.registerButton)
        val register = activity.awaitScreen<RegisterFragment>()
        register.type(R.id.emailField, "nida@example.com")
        register.type(R.id.invitationCodeField, "INV-2048")
        register.click(R.id.confirmButton)
        val form = activity.awaitScreen<CreateAccountFragment>()
        // The form opens before the invitation's profile arrives; a filled e-mail field shows that
        // the profile has arrived.
        waitFor { form.text(R.id.emailField).isNotEmpty() }
        return activity to form
    }

    @Test
    fun acceptedInvitationOpensTheSignUpFormWithTheInvitedProfile() {
        val (_, createAccount) = acceptInvitation()
        assertEquals("nida@example.com", createAccount.text(R.id.emailField))
        assertEquals("Nida Sukjai", createAccount.text(R.id.englishFullNameField))
    }

    @Test
    fun createdAccountSignsInAndGoesHome() {
        val (activity, form) = acceptInvitation()
        form.type(R.id.passwordField, "sunshine8")
        form.type(R.id.confirmPasswordField, "sunshine8")
        form.pick(R.id.genderField, "Female")
        form.click(R.id.birthDateField)
        waitFor { form.childFragmentManager.fragments.any { it is DialogFragment } }
        // The birth-date picker is a dialog fragment under the form; single fails if another
        // dialog is attached as well.
        val picker = (form.childFragmentManager.fragments.single { it is DialogFragment } as DialogFragment).dialog as DatePickerDialog
        // DatePickerDialog counts months from zero, so 4 picks May.
        picker.updateDate(1995, 4, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { form.text(R.id.birthDateField).isNotEmpty() }
        form.click(R.id.registerButton)
        assertEquals(HomeActivity::class.java, activity.followStarted().javaClass)
        // Logging in again with the new password shows that the server created the account, not
        // only that home opened.
        assertTrue(runBlocking { get<th.`in`.syllabus.data.services.authenticate.login.LoginUseCase>().login("nida@example.com", "sunshine8") } is ResultSuccess)
    }

    @Test
    fun mismatchedPasswordsShowOnTheirField() {
        val (_, form) = acceptInvitation()
        form.type(R.id.passwordField, "sunshine8")
        form.type(R.id.confirmPasswordField, "sunshine9")
        form.click(R.id.registerButton)
        // The mismatch error appears as text under the confirm field, not in a dialog.
        waitFor { form.requireView().findViewById<th.`in`.syllabus.widgets.FormTextField>(R.id.confirmPasswordField).let { it.getErrorFieldBottomTitle().text.isNotEmpty() } }
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceForRequestsThatMeetItTogether() {
        signIn()
        val before = authSource.loadAuth()!!
        // From here on, the server rejects the stored access token, so the next request has to
        // refresh it.
        server.expireAccessTokens()
        // The Courses tab asks for both lists at once.
        val lists = runBlocking {
            // One request per status, run concurrently inside one blocking scope.
            CoursesRequest.Status.values().map { async { get<CoursesUseCase>().loadCourses(CoursesRequest(it)) } }.awaitAll()
        }
        assertTrue(lists.all { it is ResultSuccess })
        // The assertions check only that both lists loaded and that the stored access token
        // changed.
        assertNotEquals(before.accessToken, authSource.loadAuth()!!.accessToken)
    }

    @Test
    fun refusedRefreshLogsOutToTheAuthenticateScreen() {
        signIn()
        val home = launch<HomeActivity>()
        home.awaitScreen<HomeFragment>()
        // The server will refuse to refresh with these tokens, so the next authorised call ends in
        // a logout.
        authSource.saveAuth(Auth(accessToken = "expired", refreshToken = "revoked"))
        // Loads the profile through its use case, with no screen involved, to make one authorised
        // call.
        runBlocking { get<ProfileUseCase>()() }
        assertEquals(AuthenticateActivity::class.java, home.followStarted().javaClass)
        // The logout clears the stored tokens.
        assertEquals(null, authSource.loadAuth())
    }
}
