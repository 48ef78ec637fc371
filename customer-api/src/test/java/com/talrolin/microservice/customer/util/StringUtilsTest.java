/*
 * Pins the behaviour of StringUtils' static helpers on ordinary and edge input: escape processing,
 * whitespace collapsing, random strings, tolerant formatting, XML escaping and turning null into
 * an empty string.
 */
package com.talrolin.microservice.customer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.IllegalFormatException;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void processEscapes() {
        assertEquals("a\tb\nc\rd\be\"f'g\\h", StringUtils.processEscapes("a\\tb\\nc\\rd\\be\\\"f\\'g\\\\h"));
        // An unknown escape such as \q keeps only its letter, and a doubled backslash becomes one
        // backslash that starts no new escape.
        assertEquals("xqz\\n", StringUtils.processEscapes("x\\qz\\\\n"));
        assertEquals("plain", StringUtils.processEscapes("plain"));
        // A trailing lone backslash is kept as it is.
        assertEquals("dir\\", StringUtils.processEscapes("dir\\"));
    }

    @Test
    public void normalizeWhitespace() {
        assertEquals("a b c", StringUtils.normalizeWhitespace("  a \t b\n\r c  "));
        assertEquals("", StringUtils.normalizeWhitespace(" \t "));
    }

    @Test
    public void randomString() {
        assertTrue(StringUtils.randomString(32).matches("[A-Za-z0-9]{32}"));
        assertTrue(StringUtils.randomString(20, "xy").matches("[xy]{20}"));
        assertEquals("", StringUtils.randomString(0));
        // An alphabet made only of spaces yields an empty string, not five spaces.
        assertEquals("", StringUtils.randomString(5, "  "));
    }

    @Test
    public void formatReturnsMessageOnErrorUnlessReported() {
        assertEquals("bet 5 on 3", StringUtils.format(true, "bet %d on %s", 5, "3"));
        // With reportError false, a bad argument returns the raw pattern instead of throwing, and
        // a null pattern gives null.
        assertEquals("bet %d", StringUtils.format(false, "bet %d", "five"));
        assertEquals(null, StringUtils.format(false, null));
        try {
            StringUtils.format(true, "bet %d", "five");
            fail("reportError rethrows");
        } catch (IllegalFormatException expected) {
        }
    }

    @Test
    public void xmlEscapeAndOriginalOrEmpty() {
        // Existing entities are escaped again, so &lt; becomes &amp;lt;.
        assertEquals("&lt;a href=&quot;x&apos;&quot;&gt;&amp;lt;&lt;/a&gt;", StringUtils.xmlEscape("<a href=\"x'\">&lt;</a>"));
        assertEquals("", StringUtils.getOriginalOrEmptyString(null));
        assertEquals(" ", StringUtils.getOriginalOrEmptyString(" "));
    }
}
