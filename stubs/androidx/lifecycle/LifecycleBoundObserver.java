// Stand-in for an outside library's lifecycle-bound observer wrapper; only the members this project calls.
package androidx.lifecycle;

public class LifecycleBoundObserver extends ObserverWrapper {
    public boolean lifecycleActive;

    public LifecycleBoundObserver(LiveData liveData, Observer observer) {
        super(liveData, observer);
    }

    /**
     * Reads a plain field, while the library checks that the owner's lifecycle is at least
     * STARTED.
     */
    public boolean shouldBeActive() {
        return lifecycleActive;
    }
}
