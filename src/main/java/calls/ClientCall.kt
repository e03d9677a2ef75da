/*
 * Single-method callback taking an untyped client and an untyped completion.
 */
package calls

interface ClientCall {
    fun accept(client: Any?, completion: Any?)
}
