/*
 * LiveData that forwards each set value to observers at most once, tracked by a pending flag.
 */
package th.`in`.syllabus.core.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that hands each value it is set to once: an observer that comes later, as after the
 * view is made again, does not get it a second time.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each observer is wrapped; the first one to see a new value clears the flag, so with
        // several observers only one gets each value.
        super.observe(owner, Observer { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        })
    }

    override fun setValue(value: T?) {
        // Raised before the super call, which dispatches to active observers at once.
        pending.set(true)
        super.setValue(value)
    }
}
