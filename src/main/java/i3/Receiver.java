/*
 * Mutable holder for one Payload; set replaces it.
 */
package i3;

import q3.Payload;

public class Receiver {
    public Payload value;

    public void set(Payload p) {
        value = p;
    }
}
