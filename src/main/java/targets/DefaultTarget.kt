/*
 * Empty class with no state; instances compare by identity only.
 */
package targets

class DefaultTarget
