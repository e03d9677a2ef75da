/*
 * Empty class with no fields; instances compare by identity only.
 */
package q3;

public class Payload {
}
