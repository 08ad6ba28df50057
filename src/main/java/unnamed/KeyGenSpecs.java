/*
 * Starts a KeyGenParameterSpec builder for the given keystore alias and KeyProperties purpose
 * flags.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecs {
  public static KeyGenParameterSpec.Builder newBuilder(String keystoreAlias, int purposes) {
    return new KeyGenParameterSpec.Builder(keystoreAlias,purposes);
  }
}
