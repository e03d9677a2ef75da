/*
 * Pairs an atomic collecting flag with a mutable yc.Job reference.
 */
package q;

import java.util.concurrent.atomic.AtomicBoolean;
import yc.Job;

public class CameraIdFlow {
    public final AtomicBoolean collecting = new AtomicBoolean();
    public Job job;
}
