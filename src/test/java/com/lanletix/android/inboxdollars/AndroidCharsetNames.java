package com.lanletix.android.inboxdollars;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.spi.CharsetProvider;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Charset names as Android resolves them: its ICU converters match a name ignoring case and the characters
 * '-', '_' and ' ', so the app's {@code android.util.Xml.Encoding.UTF_8.toString()} ("UTF_8") names UTF-8 there.
 * The JVM's own lookup does not; this provider (META-INF/services) gives the standard charsets under those names.
 */
public final class AndroidCharsetNames extends CharsetProvider {
    private static final List<Charset> STANDARD = Arrays.asList(StandardCharsets.UTF_8, StandardCharsets.US_ASCII,
            StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_16LE);

    private static String stripped(String name) {
        return name.replaceAll("[-_ ]", "").toLowerCase(Locale.ROOT);
    }

    @Override
    public Charset charsetForName(String name) {
        for (Charset c : STANDARD) {
            if (stripped(c.name()).equals(stripped(name))) return c;
            for (String alias : c.aliases()) if (stripped(alias).equals(stripped(name))) return c;
        }
        return null;
    }

    @Override
    public Iterator<Charset> charsets() {
        return Collections.emptyIterator();
    }
}
