/*
 * Ties a scope to the single Job it is cancelled through, fixed at construction.
 */
package yc;

public class Scope {
    public final Job job;

    public Scope(Job job) {
        this.job = job;
    }
}
