package com.nortafen.m2m.internal.util;

import android.location.Address;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * The symbol patterns are case-insensitive and match either the parenthesized form or the HTML
     * entity.
     */
    private static final Pattern COPYRIGHT_SYMBOLS = Pattern.compile("(\\(c\\))|(&copy;)", Pattern.CASE_INSENSITIVE);
    private static final Pattern REGISTERED_SYMBOLS = Pattern.compile("(\\(r\\))|(&reg;)", Pattern.CASE_INSENSITIVE);
    private static final Pattern TRADEMARK_SYMBOLS = Pattern.compile("(\\(tm\\))|(&tm;)", Pattern.CASE_INSENSITIVE);
    /**
     * Matches literal backslash-r and backslash-n escape text, not control characters. The \r\n
     * pair is listed first so it is replaced once, not twice.
     */
    private static final Pattern NEWLINE_PATTERN = Pattern.compile("(\\\\r\\\\n)|\\\\r|\\\\n");

    public static String asLiteral(final String in) {
        final StringBuilder sb = new StringBuilder();
        asLiteral(in, sb);
        return sb.toString();
    }

    /**
     * A null string is written as a bare null without quotes, unlike the string "null". Embedded
     * quotes are not escaped.
     */
    public static void asLiteral(final String in, final StringBuilder sb) {
        if (in == null) {
            sb.append("null");
        } else {
            sb.append('"');
            sb.append(in);
            sb.append('"');
        }
    }

    /**
     * Formats the stack trace of a Throwable as a string.
     *
     * @param t the Throwable to format.
     * @return a formatted stack trace.
     */
    public static String dumpStackTrace(final Throwable t) {
        final StringWriter sw = new StringWriter();
        // Autoflush is off, so the flush before toString is required.
        final PrintWriter pw = new PrintWriter(sw, false);
        pw.println(t);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * generates display address from address object
     *
     * @param address Address object
     * @return human readable address string
     */
    public static String generateDisplayAddress(Address address) {
        // With the parts "A", "B", "C" and "D", the result is "A,  B, C D". The address line
        // carries a comma and two spaces.
        String returnValue = "";
        String locality = "";
        String postalCode = "";
        String adminArea = "";
        String addressLine = "";

        if (address == null) {
            return "";
        }

        // returnValue is assigned only after every getter succeeds, so any exception yields "" and
        // never a partial address.
        try {
            if (address.getAddressLine(0) != null) {
                addressLine = address.getAddressLine(0) + ", " + " ";
            }

            if (address.getLocality() != null) {
                locality = address.getLocality() + ", ";
            }

            if (address.getAdminArea() != null) {
                adminArea = address.getAdminArea() + " ";
            }

            if (address.getPostalCode() != null) {
                postalCode = address.getPostalCode();
            }

            returnValue = addressLine + locality + adminArea + postalCode;
        } catch (Exception e) {
            // on failure the empty string is returned
        }

        return returnValue;
    }

    /**
     * Converts inputstream to string
     *
     * @param is the stream to read
     * @return the lines read, each followed by a line separator
     * @throws IOException if reading fails
     */
    public static String inputToString(InputStream is) throws IOException {
        // Create a BufferedReader for standard input
        BufferedReader stdInput = new BufferedReader(new InputStreamReader(is));

        // Each line is rewritten with the platform line separator, including the last line. This
        // method does not close the stream.
        String data;
        StringWriter responseWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(responseWriter);

        // Read standard input
        while ((data = stdInput.readLine()) != null) {
            writer.println(data);
        }

        return responseWriter.toString();
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Returns true if the passed String is null or empty
     *
     * @param s string to check
     * @return true if String is null or empty, false otherwise
     */
    public static boolean isNullOrEmpty(@Nullable String s) {
        return !(s != null && s.length() != 0);
    }

    /**
     * Compare two strings
     *
     * @param one        the 1st string
     * @param two        the 2nd string
     * @param ignoreCase if true, capitalization is ignored (uses .equalsIgnoreCase()), otherwise, comparison is case sensitive (uses .equals())
     * @return true if both are null or both are equal. False otherwise.
     */
    public static boolean nullSafeEquals(String one, String two, boolean ignoreCase) {
        // Two nulls are equal. A single null is never equal to a non-null string.
        if ((one == null) && (two == null)) {
            return true;
        } else if (((one == null) && (two != null))
                || ((one != null) && (two == null))) {
            return false;
        }

        return ignoreCase ? one.equalsIgnoreCase(two) : one.equals(two);
    }

    /**
     * Reads the complete contents from resource inputStream as String.
     *
     * @param inputStream input stream as {@link InputStream}
     * @return content as {@link String}
     * @throws IOException if I/O operation failed on the input stream.
     */
    public static String read(InputStream inputStream) throws IOException {
        // The stream is closed whether reading succeeds or fails.
        try {
            ByteArrayOutputStream sb = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = inputStream.read(b)) != -1; ) {
                sb.write(b, 0, n);
            }
            return sb.toString();
        } finally {
            inputStream.close();
        }
    }

    /**
     * Reads the complete contents from resource inputStream as String.
     *
     * @param file file as {@link File}
     * @return content as {@link String}
     * @throws IOException if I/O operation failed on the file.
     */
    public static String read(File file) throws IOException {
        // The FileInputStream opened here is closed by read(InputStream).
        return read(new FileInputStream(file));
    }

    public static String replaceNewlines(final String s, final String replacement) {
        return NEWLINE_PATTERN.matcher(s).replaceAll(replacement);
    }

    public static String replaceSymbols(final String s) {
        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        String stringToDisplay = s;
        stringToDisplay = COPYRIGHT_SYMBOLS.matcher(stringToDisplay).replaceAll("\u00A9");
        stringToDisplay = REGISTERED_SYMBOLS.matcher(stringToDisplay).replaceAll("\u00AE");
        stringToDisplay = TRADEMARK_SYMBOLS.matcher(stringToDisplay).replaceAll("\u2122");
        return stringToDisplay;
    }

    /**
     * Returns the bytes as a lowercase hex string
     */
    public static String toHexString(byte[] bytes) {
        // Each byte becomes two characters, high nibble first. Masking with 0xFF maps negative
        // bytes into 0 to 255, so -1 gives "ff".
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v / 16];
            hexChars[j * 2 + 1] = hexArray[v % 16];
        }
        return new String(hexChars);
    }

    public static SpannableString makeUnderlined(String string){
        SpannableString retStr = new SpannableString(string);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The underline spans the whole string.
        retStr.setSpan(underlineSpan, 0, retStr.length(), 0);
        return retStr;
    }
}
