/*
 * Lets callers feed values into a Guava Hasher through static calls. Each method passes its
 * arguments to the Hasher method of the same kind and returns that call's result, typed as
 * PrimitiveSink. Every call changes the Hasher's state, so the order of calls determines the final
 * hash.
 */
package unnamed;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/** Static forwarders to the {@link PrimitiveSink} methods of a {@link Hasher}. */
public final class HasherSinkUtils {

    public static PrimitiveSink putBoolean(final Hasher hasher, final boolean input) {
        return hasher.putBoolean(input);
    }

    public static PrimitiveSink putByte(final Hasher hasher, final byte input) {
        return hasher.putByte(input);
    }

    /**
     * Forwards to putBytes(ByteBuffer), which reads the buffer's remaining bytes and leaves its
     * position at its limit.
     */
    public static PrimitiveSink putByteBuffer(final Hasher hasher, final ByteBuffer input) {
        return hasher.putBytes(input);
    }

    public static PrimitiveSink putBytes(final Hasher hasher, final byte[] input) {
        return hasher.putBytes(input);
    }

    /**
     * Feeds len bytes starting at off; the range has to lie inside input.
     */
    public static PrimitiveSink putBytesRange(final Hasher hasher, final byte[] input, final int off, final int len) {
        return hasher.putBytes(input, off, len);
    }

    public static PrimitiveSink putChar(final Hasher hasher, final char input) {
        return hasher.putChar(input);
    }

    public static PrimitiveSink putDouble(final Hasher hasher, final double input) {
        return hasher.putDouble(input);
    }

    public static PrimitiveSink putFloat(final Hasher hasher, final float input) {
        return hasher.putFloat(input);
    }

    public static PrimitiveSink putInt(final Hasher hasher, final int input) {
        return hasher.putInt(input);
    }

    public static PrimitiveSink putLong(final Hasher hasher, final long input) {
        return hasher.putLong(input);
    }

    public static PrimitiveSink putShort(final Hasher hasher, final short input) {
        return hasher.putShort(input);
    }

    public static PrimitiveSink putString(final Hasher hasher, final CharSequence input, final Charset charset) {
        return hasher.putString(input, charset);
    }

    /**
     * Feeds the chars without a charset, so the bytes hashed differ from those of putString with
     * e.g. UTF-8 for the same text.
     */
    public static PrimitiveSink putUnencodedChars(final Hasher hasher, final CharSequence input) {
        return hasher.putUnencodedChars(input);
    }
}
