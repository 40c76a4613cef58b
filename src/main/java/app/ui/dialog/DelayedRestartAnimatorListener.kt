package app.ui.dialog

import android.animation.Animator

class DelayedRestartAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) = Unit

    /**
     * Each end restarts the animator after a 2000 ms delay, so it loops.
     */
    override fun onAnimationEnd(animator: Animator) {
        animator.startDelay = 2000

        animator.start()
    }

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationStart(animator: Animator) = Unit
}
