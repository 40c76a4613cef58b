/*
 * An IllegalArgumentException whose message names the rejected view type number.
 */
package th.`in`.syllabus.utils.exceptions

class InvalidViewTypeException(viewType: Int) :
    IllegalArgumentException("This view type: $viewType is invalid")
