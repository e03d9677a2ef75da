package e3;

import java.io.IOException;

public final class w_2 extends IOException {
    public w_2(String message) {
        super(message);
    }
}
