package com.talrolin.microservice.customer.util;

import java.util.IllegalFormatException;
import java.util.StringTokenizer;

public class StringUtils extends org.apache.commons.lang.StringUtils {
    // ////////////////////////////////////////////////////////////
    // Static Properties
    // ////////////////////////////////////////////////////////////
    private static String kAlphaNumericChars =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    // ////////////////////////////////////////////////////////////
    // Static Methods
    // ////////////////////////////////////////////////////////////
    /**
     * Generate random string, with default valid characters
     */
    public static String randomString(int length) {
        return randomString(length, kAlphaNumericChars);
    }

    /**
     * Generate random string of a given length.
     * Generated string only contains characters defined in 'validChars'
     */
    public static String randomString(int length, String validChars) {
        // isNullOrEmpty is isBlank, so a whitespace-only validChars such as "  " also returns "".
        if (length <= 0 || isNullOrEmpty(validChars)) {
            return "";
        }

        char[] randomStr = new char[length];
        for (int i = 0; i < length; i++) {
            double rand = Math.random();
            // Math.random is in [0, 1), so position is always 0 to length-1; with 62 characters
            // and rand 0.999 it is 61.
            int position = (int) Math.floor(validChars.length() * rand);
            randomStr[i] = validChars.charAt(position);
        }

        return new String(randomStr);
    }

    /**
     * Normalize Whitespace
     * 
     * Removes leading and trailing whitespace and collapses all internal runs
     * of whitespace to a single ' ' space.
     */
    public static String normalizeWhitespace(String source) {
        // source must be non-null. StringTokenizer splits only on space, tab, newline, carriage
        // return and form feed, so "  a \t b " gives "a b".
        StringBuilder normal = new StringBuilder(source.length());
        StringTokenizer sourceTok = new StringTokenizer(source);
        if (sourceTok.hasMoreTokens()) {
            normal.append(sourceTok.nextToken());
        }        
        while (sourceTok.hasMoreTokens()) {
            normal.append(' ').append(sourceTok.nextToken());
        }
        return normal.toString();
    }

    /**
     * Process backslash escape sequences in the string.
     * \t -> Tab, \n -> NewLine, \r -> Carriage Return, \b -> Backspace,
     * \" -> Double Quote, \' -> Single Quote, \\ -> Backslash.
     * Any other escaped character is kept without its backslash; a backslash that ends the
     * string escapes nothing and is kept.
     */
    public static String processEscapes(String source) {
        int curEscape = source.indexOf('\\');
        if (curEscape == -1) {
            return source;
        }

        // Each backslash pair becomes one character, so the output is never longer than the input;
        // "a\nb" written with a literal backslash is 4 characters in and 3 out.
        char[] converted = new char[source.length()];
        int length = 0;

        int start = 0;
        while (curEscape != -1 && curEscape + 1 < source.length()) {
            int copyLength = curEscape - start;
            if (copyLength != 0) {
                // Copy just the normal text if we have any
                source.getChars(start, curEscape, converted, length);
                length += copyLength;
            }

            char escapeChar = source.charAt(curEscape + 1);
            switch (escapeChar) {
                case '\\':
                    converted[length++] = '\\';
                    break;
                case 'n':
                    converted[length++] = '\n';
                    break;
                case 'r':
                    converted[length++] = '\r';
                    break;
                case 't':
                    converted[length++] = '\t';
                    break;
                case '\'':
                    converted[length++] = '\'';
                    break;
                case '"':
                    converted[length++] = '"';
                    break;
                case 'b':
                    // Backspace
                    converted[length++] = '\b';
                    break;
                default: // keep the escaped character itself
                    converted[length++] = escapeChar;
            }

            // Skips both the backslash and its escaped character, so a doubled backslash becomes
            // one literal backslash and does not start a new escape.
            start = curEscape + 2;
            curEscape = source.indexOf('\\', start);
        }

        // Add on the last remaining characters
        int copyLength = source.length() - start;
        if (copyLength != 0) {
            // Copy just the normal text if we have any
            source.getChars(start, source.length(), converted, length);
            length += copyLength;
        }

        return new String(converted, 0, length);
    }

    /**
     * Currently simple wrapper for apache StringUtils' isBlank method.
     */
    public static boolean isNullOrEmpty(String str) {
        // Whitespace-only strings count as empty, unlike String.isEmpty.
        return isBlank(str);
    }

    /**
     * Wrapper for String.format() which, unless reportError is set, returns
     * the unformatted message when formatting fails.
     *
     * @param reportError
     *            If true rethrows formatting exceptions
     * @param message
     *            formatted string
     * @param args
     *            Argument list for format specifiers
     * @return Returns the formatted string.
     * @throws NullPointerException
     *             In event of a null message, if reportError is set
     * @throws IllegalFormatException
     *             Bad format string, if reportError is set
     */
    public static String format(boolean reportError, String message, Object... args) {
        String result = message;

        // Only NullPointerException and IllegalFormatException are caught; with reportError false
        // the raw message, possibly null, is returned.
        try {
            result = String.format(message, args);
        } catch (NullPointerException e) {
            if (reportError) {
                throw e;
            }
        } catch (IllegalFormatException e) {
            if (reportError) {
                throw e;
            }
        }

        return result;
    }
    
    /**
     * A very simple XML escape function.  It is known to be incomplete, but handles the most common
     * characters for most languages.  If you wish to provide more robust handling, use CDATA sections.
     * 
     * NOTE: any usage of this function must protect against a double escaping.
     *
     * @param str Unencoded string to have problem characters converted to XML escaped characters,
     * specifically the following: & " ' < >
     * @return If str is empty, returns empty string,  Else returns str, with specific problem characters
     * converted to XML escaped characters.
     */
    public static String xmlEscape(String str) {
        // & must be replaced first, or the & in "&lt;" would turn into "&amp;lt;". str must be
        // non-null.
        return str.replaceAll("&", "&amp;") 
                  .replaceAll("\"", "&quot;")
                  .replaceAll("'", "&apos;")
                  .replaceAll("<", "&lt;")
                  .replaceAll(">", "&gt;");
    }

    /**
     * If the given source string is non-null and non-empty, return the string.
     * Else, return an empty string.
     * 
     * @param source Source string.
     * @return If source is non-null and non-empty, return the source.
     * Else, return empty string.
     */
    public static String getOriginalOrEmptyString(String source) {
        // if input is null, just send back an empty string
        if (source == null) {
            // Only null is mapped to ""; an empty or blank string comes back as it is.
            return "";
        }
        // else, return original
        return source;
    }
}
