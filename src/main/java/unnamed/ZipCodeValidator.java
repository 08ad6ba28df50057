/*
 * Checks postal codes by country. Only "US" is tested, against five digits optionally followed by
 * a space or hyphen and four more digits; any other country code, including null, passes.
 */
package unnamed;

import java.util.regex.Pattern;

public class ZipCodeValidator {

    public static final String US_ZIP_PATTERN = "\\d{5}([ \\-]\\d{4})?";

    public static boolean isValidPostalCode(String countryCode, String code) {
        boolean valid = true;

        if("US".equals(countryCode)) {
            valid = matchesPattern(US_ZIP_PATTERN, code);
        }

        return valid;
    }

    public static boolean matchesPattern(String pattern, String code) {
        return Pattern.compile(pattern).matcher(code).matches();
    }
}
