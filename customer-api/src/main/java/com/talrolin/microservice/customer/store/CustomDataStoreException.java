/*
 * Checked exception thrown by ICustomDataStore operations and passed through by CustomDataStore.
 * Its constructors only forward message, cause and suppression settings to Exception, so callers
 * must catch or declare it.
 */
package com.talrolin.microservice.customer.store;

public class CustomDataStoreException extends Exception {

    private static final long serialVersionUID = 8482732090255544958L;

    public CustomDataStoreException() {
    }

    public CustomDataStoreException(String message, Throwable cause, boolean enableSuppression,
            boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public CustomDataStoreException(String message, Throwable cause) {
        super(message, cause);
    }

    public CustomDataStoreException(String message) {
        super(message);
    }

    public CustomDataStoreException(Throwable cause) {
        super(cause);
    }

}
