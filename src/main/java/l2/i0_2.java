package l2;

import java.io.IOException;

public final class i0_2 extends IOException {
    i0_2(String message, Throwable cause) {
        super(message, cause);
    }

    public static i0_2 b(String message, Throwable cause) {
        return new i0_2(message, cause);
    }
}
