/*
 * Declares no members; instances differ only by identity.
 */
package f0;

public class Value {
}
