/*
 * Writes slf4j messages prefixed with key/value pairs kept for the current thread. setContext adds
 * pairs, and each log method looks up the caller's logger, checks its level, and only then builds
 * the prefixed message through contextToString. Pairs stay on the thread until clearContext, so
 * every later message from that thread carries them.
 */
package com.talrolin.microservice.customer.log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Logging facade over slf4j that prefixes each message with the per-thread context
 */
public class LogFacade {

    /**
     * One map per thread, made lazily by setContext; it is null before that and again after
     * clearContext.
     */
    private static final ThreadLocal<Map<String, Object>> threadContext = new ThreadLocal<Map<String,Object>>();

    /**
     * For context {user=7, id=3} and format "saved {}" this returns "[id=3] [user=7] saved {}",
     * which slf4j then fills from the args.
     */
    private static String contextToString(String format) {
        StringBuilder context = new StringBuilder();
        Map<String, Object> map = threadContext.get();
        
        // append items
        // treeset is to allow for log output to be in sorted order
        // .keySet returns unordered list
        if (map != null) {
            // A null key, which the HashMap accepts, makes this sort throw NullPointerException.
            Set<String> sortedSet = new TreeSet<String>(map.keySet());
            Iterator<String> i = sortedSet.iterator();
            while (i.hasNext()) {
                String key = i.next();
                context.append("[").append(key).append("=").append(map.get(key)).append("] ");
            }
        }
        
        // append message
        if (format != null && format.length() > 0) {
            // Skipped for a null or empty format, so the result is just the prefix, or empty when
            // no context is set.
            context.append(format);
        }
        
        // return
        return context.toString();
    }
    
    /**
     * Replaces any earlier value for the same key.
     */
    public static void setContext(String key, Object value) {
        Map<String, Object> map = threadContext.get();
        if (map == null) {
            map = new HashMap<String,Object>();
            threadContext.set(map);
        }
        map.put(key, value);
    }
    
    /**
     * Returns the live map, not a copy, so edits to it show in later messages; null if nothing is
     * set.
     */
    public static Map<String, Object> getContext() {
        return threadContext.get();
    }
    
    /**
     * Without this, a pooled thread carries its context into the next task it runs.
     */
    public static void clearContext() {
        threadContext.remove();
    }
    
    /**
     * Checking the level first avoids building the context string when trace is off.
     */
    public static void logTrace(Class<?> caller, String format, Object... args) {
        final Logger logger = LoggerFactory.getLogger(caller);
        if (logger.isTraceEnabled()) {
            logger.trace(contextToString(format), args);
        }
    }
    
    public static void logTrace(Class<?> caller, Object... args) {
        String format = "[No Specific Message]";
        logTrace(caller, format, args);
    }

    public static void logDebug(Class<?> caller, String format, Object... args) {
        final Logger logger = LoggerFactory.getLogger(caller);
        if (logger.isDebugEnabled()) {
            logger.debug(contextToString(format), args);
        }
    }

    public static void logInfo(Class<?> caller, String format, Object... args) {
        final Logger logger = LoggerFactory.getLogger(caller);
        if (logger.isInfoEnabled()) {
            logger.info(contextToString(format), args);
        }
    }

    public static void logWarning(Class<?> caller, String format, Object... args) {
        final Logger logger = LoggerFactory.getLogger(caller);
        if (logger.isWarnEnabled()) {
            logger.warn(contextToString(format), args);
        }
    }

    public static void logError(Class<?> caller, String format, Object... args) {
        final Logger logger = LoggerFactory.getLogger(caller);
        if (logger.isErrorEnabled()) {
            logger.error(contextToString(format), args);
        }
    }

    /**
     * Passes the Throwable as slf4j's exception argument so its stack trace is logged.
     */
    public static void logError(Class<?> caller, String format, Throwable e) {
        final Logger logger = LoggerFactory.getLogger(caller);
        if (logger.isErrorEnabled()) {
            logger.error(contextToString(format), e);
        }
    }
    
    /**
     * Lets callers skip costly argument building when the level is off.
     */
    public static boolean isTraceEnabled(Class<?> caller) {
        final Logger logger = LoggerFactory.getLogger(caller);
        return logger.isTraceEnabled();
    }

    public static boolean isDebugEnabled(Class<?> caller) {
        final Logger logger = LoggerFactory.getLogger(caller);
        return logger.isDebugEnabled();
    }
    
    public static boolean isInfoEnabled(Class<?> caller) {
        final Logger logger = LoggerFactory.getLogger(caller);
        return logger.isInfoEnabled();
    }

    public static boolean isWarningEnabled(Class<?> caller) {
        final Logger logger = LoggerFactory.getLogger(caller);
        return logger.isWarnEnabled();
    }

    public static boolean isErrorEnabled(Class<?> caller) {
        final Logger logger = LoggerFactory.getLogger(caller);
        return logger.isErrorEnabled();
    }
}
