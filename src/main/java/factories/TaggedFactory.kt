/*
 * Holds an integer kind fixed at construction and nothing else.
 */
package factories

class TaggedFactory(@JvmField val kind: Int)
