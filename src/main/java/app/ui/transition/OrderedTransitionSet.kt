package app.ui.transition

import androidx.transition.Fade
import androidx.transition.TransitionSet

/**
 * Set up entirely in init: ordering together, then the fade out is added before the fade in.
 */
class OrderedTransitionSet : TransitionSet() {
  init {
    ordering = ORDERING_TOGETHER
    addTransition(Fade(Fade.OUT))
    addTransition(Fade(Fade.IN))
  }
}
