package unnamed;

/**
 * Step before a key is generated in the Android key store. The store is loaded by the caller,
 * so nothing more is needed here.
 */
public final class KeyStoreSetup {
    public static void prepare() {
    }
}
