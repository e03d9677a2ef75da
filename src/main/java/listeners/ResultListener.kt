/*
 * Single-method callback that hands over one success result of any type, which may be null.
 */
package listeners

interface ResultListener {
    fun onSuccess(result: Any?)
}
