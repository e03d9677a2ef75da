// Stand-in for an outside library's always-active observer wrapper; only the members this project calls.
package androidx.lifecycle;

public class AlwaysActiveObserver extends ObserverWrapper {
    public AlwaysActiveObserver(LiveData liveData, Observer observer) {
        super(liveData, observer);
    }

    public boolean shouldBeActive() {
        return true;
    }
}
