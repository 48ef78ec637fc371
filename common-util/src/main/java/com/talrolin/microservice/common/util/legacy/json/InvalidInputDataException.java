/*
 * Unchecked exception, without a message, thrown by the translators when input cannot be parsed.
 */
package com.talrolin.microservice.common.util.legacy.json;

public class InvalidInputDataException extends RuntimeException {
    private static final long serialVersionUID = 3475925800942458046L;
}
