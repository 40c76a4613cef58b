package app.ui.dialog

import android.animation.Animator

class DelayedRestartAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) = Unit

    /**
     * Each end restarts the animator after a 2000 ms delay, so it loops until it is cancelled.
     */
    override fun onAnimationEnd(animator: Animator) {
        animator.startDelay = 2000

        animator.start()
    }

    // A cancelled animator is not restarted: this listener leaves before the end that follows.
    override fun onAnimationCancel(animator: Animator) = animator.removeListener(this)

    override fun onAnimationStart(animator: Animator) = Unit
}
