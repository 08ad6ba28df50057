package unnamed;

import java.util.stream.IntStream;

/*
 Static helper methods for CharSequence stream API
 */
public final class CharSequenceStreams {

    /**
     * Method for converting {@link java.lang.CharSequence} to an {@link java.util.stream.IntStream}
     * @param sequence input char sequence
     * @return stream of the char values of the sequence
     */
    public static IntStream charsAsStream(final CharSequence sequence) {
        // The values are UTF-16 char units, so a surrogate pair yields two ints. A null sequence
        // throws NullPointerException.
        return sequence.chars();
    }

}
