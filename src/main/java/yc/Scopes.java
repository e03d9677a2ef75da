/*
 * Cancels a scope by calling cancel on its job with a null cause.
 */
package yc;

public final class Scopes {
    public static void cancel(Scope scope) {
        scope.job.cancel(null);
    }
}
