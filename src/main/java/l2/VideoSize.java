/*
 * Empty class without fields or overrides, so two instances are equal only when they are the same
 * object.
 */
package l2;

public class VideoSize {
}
