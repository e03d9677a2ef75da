package e1;

import java.util.concurrent.CompletableFuture;

public class i_2 {
    public final CompletableFuture<Object> b = new CompletableFuture<>();

    public boolean a(Object value) {
        return b.complete(value);
    }
}
