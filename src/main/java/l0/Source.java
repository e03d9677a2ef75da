/*
 * Holds a single LiveData, created with the object and never replaced; the getter returns that
 * same instance.
 */
package l0;

import androidx.lifecycle.LiveData;

public class Source {
    public final LiveData liveData = new LiveData();

    public LiveData getLiveData() {
        return liveData;
    }
}
