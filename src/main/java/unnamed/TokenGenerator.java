package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class TokenGenerator {
    public SecureRandom secureRandom;

    /**
     * Creates a generator backed by a new {@link SecureRandom}.
     */
    public TokenGenerator()    {
        secureRandom = new SecureRandom();
    }

    /**
     * Generates a random 64-bit token written in base 32.
     */
    public String generateToken()  {
        // 64 random bits give a non-negative value below 2^64, which is at most 13 base-32 digits
        // (0-9, a-v) with no leading zeros.
        return new BigInteger(64, secureRandom).toString(32);
    }
}
