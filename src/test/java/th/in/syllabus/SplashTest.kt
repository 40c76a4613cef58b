/*
 * Tests the splash screen's start-up choices. It goes home when the app meets the server's minimum
 * version and shows a force-update screen when it does not. It also checks the version comparison
 * in SplashViewModel.isOlder, and that an invitation link opens registration with the link's
 * e-mail and code filled in.
 */
package th.`in`.syllabus

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import th.`in`.syllabus.features.authenticate.register.RegisterFragment
import th.`in`.syllabus.features.home.HomeActivity
import th.`in`.syllabus.features.home.splash.forceupdate.ForceUpdateFragment
import th.`in`.syllabus.features.home.splash.SplashActivity
import th.`in`.syllabus.features.home.splash.SplashViewModel

class SplashTest : AppTest() {

    @Test
    fun upToDateAppGoesHome() {
        val splash = launch<SplashActivity>()
        waitFor { splash.isFinishing }
        assertEquals(HomeActivity::class.java.name, splash.nextStarted()!!.component!!.className)
    }

    @Test
    fun appOlderThanTheServerMinimumShowsForceUpdateWhichWithoutAStoreStaysOnCancelOrGoesOnHome() {
        // Raising the server's minimum to 1.10.0 is meant to put the app below it, so the splash
        // stops on ForceUpdateFragment instead of finishing.
        server.minimumAndroidVersion = "1.10.0"
        val splash = launch<SplashActivity>()
        val forceUpdate = splash.awaitScreen<ForceUpdateFragment>()
        assertFalse(splash.isFinishing)
        forceUpdate.click(R.id.forceUpdateButton)
        // With no store to open, the button shows a dialog: cancel keeps the splash open, and
        // confirm goes on to HomeActivity.
        assertEquals(forceUpdate.getString(R.string.force_update_no_play_store), forceUpdate.dialogText())
        forceUpdate.cancelDialog()
        assertFalse(splash.isFinishing)
        forceUpdate.click(R.id.forceUpdateButton)
        forceUpdate.confirmDialog()
        assertEquals(HomeActivity::class.java.name, splash.awaitStarted().component!!.className)
    }

    @Test
    fun versionsCompareNumberByNumber() {
        // Parts compare as numbers, not text, so 2 < 10 makes 1.2.0 older than 1.10; and 1.2 is
        // not older than 1.2.0, so a shorter version is not older for lacking parts.
        assertTrue(SplashViewModel.isOlder("1.2.0", "1.10"))
        assertFalse(SplashViewModel.isOlder("1.2", "1.2.0"))
        assertFalse(SplashViewModel.isOlder("2.0", "1.9.9"))
    }

    @Test
    fun invitationLinkOpensTheRegisterScreenFilledIn() {
        val link = Uri.parse("https://courses.example/register?email=nida@example.com&code=INV-2048")
        val splash = launch<SplashActivity>(Intent(Intent.ACTION_VIEW, link))
        // The link's email and code query values end up in the register form's fields unchanged.
        val register = splash.followStarted().awaitScreen<RegisterFragment>()
        assertEquals("nida@example.com", register.text(R.id.emailField))
        assertEquals("INV-2048", register.text(R.id.invitationCodeField))
    }
}
