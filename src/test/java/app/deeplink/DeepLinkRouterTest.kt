package app.deeplink

import android.app.Application
import android.net.Uri
import app.deeplink.config.ContextSchemeConfig
import app.deeplink.parser.DeepLinkResult
import app.deeplink.parser.UriInvitationParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRouterTest {

    private val router = DeepLinkRouter(
        ContextSchemeConfig(RuntimeEnvironment.getApplication()),
        listOf(UriInvitationParser())
    )

    @Test
    fun invitationLinkGivesItsEmailAndCode() {
        val result = router.handle(Uri.parse("https://courses.example/register?email=ann%40mail.example&code=INV-1"))
        assertEquals(DeepLinkResult.Invitation("ann@mail.example", "INV-1"), result)
    }

    @Test
    fun otherSchemesPathsAndNoLinkAreNoMatch() {
        assertEquals(DeepLinkResult.NoMatch, router.handle(Uri.parse("http://courses.example/register?email=a&code=b")))
        assertEquals(DeepLinkResult.NoMatch, router.handle(Uri.parse("https://courses.example/login")))
        assertEquals(DeepLinkResult.NoMatch, router.handle(null))
    }
}
