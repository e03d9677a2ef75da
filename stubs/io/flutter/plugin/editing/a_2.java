// Stand-in for an outside UI engine's closeable callback interface; only the member this project overrides.
package io.flutter.plugin.editing;

public interface a_2 {
    void close(Throwable error);
}
