package app.ui.transition

import b.x.I
import b.x.o

/**
 * Set up entirely in init: b(0), then o(2) is added before o(1).
 */
class OrderedTransitionSet : I() {
  init {
    b(0)
    a(o(2))
    a(o(1))
  }
}
