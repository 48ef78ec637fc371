/*
 * Holds one shared Jackson ObjectMapper, built once at class load, that ignores unknown JSON
 * properties when reading and omits null fields when writing.
 */
package com.talrolin.microservice.common.util.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class ObjectMapperHolder {
    public static final ObjectMapperHolder INSTANCE = new ObjectMapperHolder();
    
    private ObjectMapper objectMapper;
    
    private ObjectMapperHolder() {
            objectMapper = new ObjectMapper();
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }
    
    public ObjectMapper getObjectMapper() {
        // Every caller gets the same mapper, so reconfiguring it changes behaviour for all users.
        return objectMapper;
    }
}
