/*
 * Shows a progress dialog that can't be cancelled, with an optional message and a looping loading
 * animation. After a spring pop-in, three rows pulse in width on staggered delays, the whole
 * content bounces slightly every few seconds, and the block, rows and message flash to a second
 * color and back. Every looping animator is recorded in animators so onDestroyView can cancel them
 * all. The two restart listeners remove themselves on cancel, so a cancelled bounce or flash does
 * not start again.
 */
package app.ui.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.DialogFragment
import ui.base.LegacyLayoutFragment
import com.google.android.material.animation.ArgbEvaluatorCompat
import kotlinx.android.synthetic.main.dialog_progress.*
import th.`in`.syllabus.R

/**
 * Built with newInstance, which sets its message; the fragment manager uses the public no-arg
 * constructor to restore it.
 */
class ProgressDialog : LegacyLayoutFragment(R.layout.dialog_progress) {

    // The endless animators, cancelled when the view goes away.
    private val animators = mutableListOf<Animator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Back presses and outside touches no longer close it, so it stays until code dismisses
        // it.
        isCancelable = false

        (requireArguments().getCharSequence(ARGS_MESSAGE))?.let { progressMessage.text = it }

        fun SpringAnimation.configure() {
            spring = SpringForce().apply {
                dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
                stiffness = 110f
                finalPosition = 1f
            }

            // Pops in from a fifth of the full size
            setStartVelocity(1f)
            setStartValue(0.2f)
        }

        SpringAnimation(progressContainer, DynamicAnimation.SCALE_X).apply {
            configure()
        }.start()

        SpringAnimation(progressContainer, DynamicAnimation.SCALE_Y).apply {
            configure()
        }.start()

        fun createRowAnimator(container: View, delay: Long) =
                ObjectAnimator.ofFloat(container, View.SCALE_X, 1f, 0.8f).apply {
                    // Pivots on the left edge so each row shrinks toward its start rather than
                    // toward its center.
                    container.pivotX = 0f

                    interpolator = OvershootInterpolator(
                            resources.getDimension(R.dimen.overshoot_loading_row_block_intensity))
                    repeatMode = ValueAnimator.REVERSE
                    // Runs forever, 500 ms each way; with delays of 0, 400 and 800 ms the three
                    // rows pulse one after another.
                    repeatCount = ValueAnimator.INFINITE
                    duration = 500
                    startDelay = delay
                }.also {
                    it.start()
                    animators += it
                }

        createRowAnimator(firstRow, 0)
        createRowAnimator(secondRow, 400)
        createRowAnimator(thirdRow, 800)

        fun ObjectAnimator.configureBounceAnimator() {
            repeatMode = ValueAnimator.REVERSE
            // One repeat in REVERSE gives a single 300 ms shrink to 0.93 and a 300 ms return; the
            // listener then waits 2000 ms and starts it again, so a bounce comes about every 2.6
            // s.
            repeatCount = 1
            duration = 300
            startDelay = 2000
            interpolator = OvershootInterpolator(
                    resources.getDimension(R.dimen.overshoot_loading_container_intensity))

            addListener(DelayedRestartListener())
            animators += this
        }

        ObjectAnimator.ofFloat(progressContentContainer, "scaleX", 1f, 0.93f).apply {
            configureBounceAnimator()
        }.start()

        ObjectAnimator.ofFloat(progressContentContainer, "scaleY", 1f, 0.93f).apply {
            configureBounceAnimator()
        }.start()

        fun ObjectAnimator.configureColorAnimator() {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 1
            duration = 300
            startDelay = 2000
            // The colors are ints, so the ARGB evaluator is needed to blend each channel instead
            // of counting through the raw integer.
            setEvaluator(ArgbEvaluatorCompat())

            addListener(DelayedRestartAnimatorListener())
            animators += this
        }

        listOf(block, firstRow, secondRow, thirdRow).forEach {
            // Each view's background flashes to the second color and back on the same rhythm as
            // the bounce: 300 ms each way, then a 2000 ms pause.
            ObjectAnimator.ofInt(it, "backgroundColor",
                    ContextCompat.getColor(requireContext(), R.color.white_catskill),
                    ContextCompat.getColor(requireContext(), R.color.yellow_fuel)).apply {
                configureColorAnimator()
            }.start()
        }

        ObjectAnimator.ofInt(progressMessage, "textColor",
                ContextCompat.getColor(requireContext(), R.color.blue_rhino),
                ContextCompat.getColor(requireContext(), R.color.yellow_fuel)).apply {
            configureColorAnimator()
        }.start()
    }

    override fun onDestroyView() {
        // Stops the endless loops before the view is gone; clearing the list lets a new view start
        // with a fresh one.
        animators.forEach { it.cancel() }
        animators.clear()
        super.onDestroyView()
    }

    companion object {

        private const val ARGS_MESSAGE = "ARGS_MESSAGE"

        /**
         * The message lives in the arguments Bundle, so it is still there when the fragment is
         * recreated.
         */
        fun newInstance(message: CharSequence) = ProgressDialog().apply {
            arguments = bundleOf(ARGS_MESSAGE to message)
        }
    }
}
