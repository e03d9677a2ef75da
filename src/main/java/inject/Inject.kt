/*
 * An immutable holder for a nullable value, and a provider interface returning non-null values.
 */
package inject

class ValueHolder(@JvmField val value: Any?)

interface ValueProvider {
    fun get(): Any
}
