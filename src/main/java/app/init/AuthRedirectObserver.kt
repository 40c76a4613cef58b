package app.init

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.livedata.event.Event
import th.`in`.syllabus.features.authenticate.AuthenticateActivity

class AuthRedirectObserver<T>(private val activity: Activity) : Observer<T> {

    /**
     * Unchecked cast: the value must be an Event; a null event or null content does
     * nothing.
     */
    override fun onChanged(event: T?) {
        (event as Event<Unit>?)?.getContentIfNotHandled()
            ?.let {
                // Clearing the task makes the authenticate screen replace every open screen.
                activity.startActivity(
                    Intent(activity, AuthenticateActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
    }

}
