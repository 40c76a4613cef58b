/*
 * Makes each AppCompatActivity, as it is created, observe the logout use case's state and open the
 * authentication screen when a logout event arrives. initialize registers this object for activity
 * lifecycle callbacks. The use case is obtained lazily from LogoutUseCaseProvider the first time
 * an AppCompatActivity is created.
 */
package app.init

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import th.`in`.syllabus.data.services.authenticate.logout.LogoutUseCase
import th.`in`.syllabus.data.services.authenticate.logout.LogoutUseCaseImpl

class LogoutInitializer : AppInitializer, Application.ActivityLifecycleCallbacks {

    /**
     * With the default synchronized lazy mode, the provider runs at most once, and all activities
     * share one use case.
     */
    private val logoutUseCaseLazy = lazy(LogoutUseCaseProvider.instance)

    val logoutUseCase: LogoutUseCase
        get() = logoutUseCaseLazy.value

    override fun prepare(application: Application) {
    }

    override fun initialize(application: Application) {
        // Only activities created after this registration are observed. An activity created
        // earlier gets no redirect.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun start(application: Application) {
    }

    /**
     * The observer is bound to the activity's lifecycle, so updates stop once the activity is
     * destroyed.
     */
    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        // Only an AppCompatActivity is used as a LifecycleOwner; other activities get no redirect.
        // The bound LogoutUseCase must be a LogoutUseCaseImpl, or the cast throws.
        if (activity !is AppCompatActivity) return

        (logoutUseCase as LogoutUseCaseImpl).getState().observe(
            activity,
            AuthRedirectObserver(activity)
        )
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, detail: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }
}
