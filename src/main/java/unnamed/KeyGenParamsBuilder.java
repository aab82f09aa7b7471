package unnamed;

import android.security.keystore.KeyGenParameterSpec;

/**
 * Starts the key parameters for a key of the given alias and purposes.
 */
public final class KeyGenParamsBuilder {
    public static KeyGenParameterSpec.Builder create(String alias, int purposes) {
        return new KeyGenParameterSpec.Builder(alias, purposes);
    }

    public static KeyGenParameterSpec.Builder newBuilder(String alias, int purposes) {
        return create(alias, purposes);
    }
}
