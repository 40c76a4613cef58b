/*
 * Checks two core pieces on their own: a refused log-in maps to an ApiError that carries the
 * server's text, and an Event hands out its content only on the first request.
 */
package th.`in`.syllabus

import app.livedata.event.Event
import app.livedata.event.Failure
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.data.services.authenticate.login.LoginUseCase

class CoreTest : AppTest() {

    @Test
    fun errorAnswerBecomesAFailureWithTheServersMessage() {
        val result = runBlocking { get<LoginUseCase>().login("somchai@example.com", "password9") }
        assertEquals(ApiError.Message("Wrong e-mail or password"), (result as Failure).toApiError())
    }

    @Test
    fun eventIsHandedOutOnce() {
        val event = Event("open")
        assertEquals("open", event.getContentIfNotHandled())
        // Every later call returns null, so an event delivered again is not acted on twice.
        assertNull(event.getContentIfNotHandled())
    }
}
