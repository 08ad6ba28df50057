/*
 * Returns a CharSequence's code points as an IntStream, pairing surrogates into single values.
 */
package unnamed;

import java.util.stream.IntStream;

/**
 * Helper for {@link CharSequence#codePoints()}.
 */
public final class CharSequences {
  public static IntStream codePointStream(CharSequence input) {
    return input.codePoints();
  }
}
