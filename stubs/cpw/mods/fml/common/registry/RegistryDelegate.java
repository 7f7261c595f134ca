package cpw.mods.fml.common.registry;

/**
 * Stand-in for Forge's RegistryDelegate: a stable handle on a registered object.
 */
public final class RegistryDelegate<T> {
    private final T referant;

    public RegistryDelegate(T referant) {
        this.referant = referant;
    }

    public T get() {
        return referant;
    }
}
