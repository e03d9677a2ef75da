// Stand-in for an outside library's live-value observer; only the members this project calls.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
