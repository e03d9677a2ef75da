// Stand-in for an outside library's live-value observer wrapper; only the members this project calls.
package androidx.lifecycle;

public abstract class ObserverWrapper {
    public final LiveData liveData;
    public final Observer observer;
    public boolean active;

    public ObserverWrapper(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    public abstract boolean shouldBeActive();

    public void activeStateChanged(boolean active) {
        if (active == this.active) {
            return;
        }
        this.active = active;
        // Unlike the library, no version is checked, so every reactivation redelivers the current
        // value.
        if (active && shouldBeActive() && liveData.dataSet) {
            observer.onChanged(liveData.data);
        }
    }
}
