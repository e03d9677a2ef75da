/*
 * Declares no members; instances differ only by identity.
 */
package b3;

public class Item {
}
