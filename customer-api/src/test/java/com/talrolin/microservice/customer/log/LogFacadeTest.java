/*
 * Checks that LogFacade prefixes each message with its stored context in key order, keeps
 * exception stack traces, logs nothing at debug, and drops the prefix once the context is cleared.
 * The context is cleared after every test, so no test's values leak into the next.
 */
package com.talrolin.microservice.customer.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

/**
 * Reads LogFacade's lines back from the test's slf4j-simple binding, which writes to System.err.
 */
public class LogFacadeTest {

    @After
    public void clear() {
        LogFacade.clearContext();
    }

    /**
     * Redirects System.err only for the call and returns what it printed; restoring the stream in
     * finally keeps a failing call from leaving output captured.
     */
    private static String logged(Runnable log) {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            log.run();
        } finally {
            System.setErr(err);
        }
        return captured.toString();
    }

    @Test
    public void contextPrefixesEachMessageInKeyOrder() {
        LogFacade.setContext("session", 42);
        LogFacade.setContext("operator", "SAMPLEOP");
        // Setting session again replaces 42 with 43, and operator prints before session although
        // it was set later, so the keys are ordered by name.
        LogFacade.setContext("session", 43);

        String line = logged(() -> LogFacade.logInfo(LogFacadeTest.class, "wager {} placed", "w1"));

        assertTrue(line, line.trim().endsWith(LogFacadeTest.class.getName() + " - [operator=SAMPLEOP] [session=43] wager w1 placed"));
    }

    @Test
    public void errorKeepsStackTraceAndDisabledLevelLogsNothing() {
        LogFacade.setContext("operator", "SAMPLEOP");

        String error = logged(() -> LogFacade.logError(LogFacadeTest.class, "failed", new IllegalStateException("boom")));
        String debug = logged(() -> LogFacade.logDebug(LogFacadeTest.class, "hidden"));
        LogFacade.clearContext();
        String plain = logged(() -> LogFacade.logWarning(LogFacadeTest.class, "plain"));

        assertTrue(error, error.contains("[operator=SAMPLEOP] failed") && error.contains("java.lang.IllegalStateException: boom"));
        assertEquals("", debug);
        assertTrue(plain, plain.trim().endsWith(" - plain"));
    }
}
