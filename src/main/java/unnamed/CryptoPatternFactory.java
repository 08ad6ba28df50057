package unnamed;

import android.media.MediaCodec;

/**
 * A factory for creating CryptoPattern objects.
 */
public final class CryptoPatternFactory {
  /**
   * Create pattern.
   *
   * @param blocksToEncrypt the blocks to encrypt
   * @param blocksToSkip    the blocks to skip
   * @return the pattern
   */
  public static MediaCodec.CryptoInfo.Pattern createPattern(int blocksToEncrypt,
      int blocksToSkip) {
    // Arguments are the count of encrypted blocks, then the count of clear blocks, in each
    // repeating pattern. Requires API 24.
    return new android.media.MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
  }
}
