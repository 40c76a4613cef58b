package th.`in`.syllabus.utils.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.livedata.event.Event

/**
 * Observes with a plain function; null values are skipped.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, onChanged: (T) -> Unit) =
    observe(owner, Observer { value -> value?.let(onChanged) })

/**
 * Observes one-shot events: each content reaches onEvent once.
 */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) =
    observe(owner, Observer { event -> event?.getContentIfNotHandled()?.let(onEvent) })
