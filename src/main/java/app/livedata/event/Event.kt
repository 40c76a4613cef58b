/*
 * One-shot wrapper: the first read returns the value and every later read returns null, so a null
 * content also reads as null.
 */
package app.livedata.event

/**
 * Wraps a value sent through LiveData so that it is handled once, however many observers see it.
 */
class Event<out T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
