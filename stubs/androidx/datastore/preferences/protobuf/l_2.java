// Stand-in for an outside library's I/O exception type; only the constructors this project calls.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public class l_2 extends IOException {
    public l_2(String message) {
        super(message);
    }

    public l_2(Throwable cause) {
        super(cause);
    }
}
