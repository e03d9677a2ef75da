/*
 * Holds a reference to one b1.Registry given at construction.
 */
package l0;

public class RegistryOwner {
    public final b1.Registry registry;

    public RegistryOwner(b1.Registry registry) {
        this.registry = registry;
    }
}
