package com.talrolin.microservice.common.util.converter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;

/**
 * The Helper class for HttpMessage converter
 */
public class HttpMessageConverterHelper {
    private static final Logger logger = LoggerFactory.getLogger(HttpMessageConverterHelper.class);

    /**
     * These must equal the types registered by the two converters, or no converter will ever
     * match.
     */
    private final MediaType AVRO = MediaType.parseMediaType("application/x-avro-binary");
    private final MediaType JSON = MediaType.parseMediaType("application/json");

    /**
     * Both converters accept the same classes and differ only by media type, so the first
     * converter in this list that matches is the one used. Each helper fills its own list.
     */
    private final List<HttpMessageConverter<Object>> httpMessageConverters = new ArrayList<>();
    private static AvroHttpMessageConverter avroHttpMessageConverter = new AvroHttpMessageConverter();
    private static JsonHttpMessageConverter jsonHttpMessageConverter = new JsonHttpMessageConverter();

    public HttpMessageConverterHelper() {
        init();
    }

    private void init() {
        httpMessageConverters.addAll(Arrays.asList(avroHttpMessageConverter, jsonHttpMessageConverter));
    }

    /**
     * convert Object to byte[] with given message type
     *
     * @param obj  Object
     * @param type message type
     * @return byte[]
     * @throws IOException
     */
    public byte[] writeObjectAsByteArray(Object obj, String type) throws IOException {
        // A null obj writes nothing, so the result is an empty array.
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            writeObject(obj, type, out);
            return out.toByteArray();
        }
    }

    /**
     * convert Object to Json String
     *
     * @param obj Object
     * @return Json String
     * @throws IOException
     */
    public String writeObjectAsJson(Object obj) throws IOException {
        // A null obj returns an empty string here instead of throwing.
        byte[] array = writeObjectAsByteArray(obj, MessageType.JSON.name());
        return new String(array, Charset.forName("UTF-8"));
    }

    /**
     * convert byte[] of the given message type to an Object of the given class
     *
     * @param clazz the target class
     * @param type  message type
     * @param array the serialized data
     * @param <T>   the target type
     * @return the Object
     * @throws IOException
     */
    public <T> T readObjectFromByteArray(Class<T> clazz, String type, byte[] array) throws IOException {
        // A null array throws NullPointerException here, before readObject's own null check is
        // reached.
        try (ByteArrayInputStream in = new ByteArrayInputStream(array)) {
            return readObject(clazz, type, in);
        }
    }

    /**
     * write Object to the stream with given message type, does nothing if obj or out is null
     *
     * @param obj  Object
     * @param type message type
     * @param out  the target stream
     * @throws IOException
     */
    public void writeObject(Object obj, String type, OutputStream out) throws IOException {
        // When either argument is null the method returns first, so type is not checked at all.
        if (obj == null || out == null) {
            return;
        }
        // A null or unknown type throws here, before any bytes reach out.
        MediaType mediaType = toMediaType(type);

        logger.debug("Marshalling {}: {}", obj.getClass(), obj);
        for (HttpMessageConverter<Object> httpMessageConverter : httpMessageConverters) {
            if (httpMessageConverter.canWrite(obj.getClass(), mediaType)) {
                // The converter gets a fresh header set that nothing reads afterwards, so only the
                // bytes written to out matter.
                httpMessageConverter.write(obj, mediaType, new SimpleHttpOutputMessage(out));
                return;
            }
        }
        // This is reached only when no converter supports the class, which means it is not an Avro
        // generated record.
        throw new RuntimeException("Can not write class: [" + obj.getClass() + "], MediaType: [" + mediaType + "], object: [" + obj + "]");
    }

    /**
     * read an Object of the given class from the stream, returns null if clazz or in is null
     *
     * @param clazz the target class
     * @param type  message type
     * @param in    the source stream
     * @param <T>   the target type
     * @return the Object
     * @throws IOException
     */
    public <T> T readObject(Class<T> clazz, String type, InputStream in) throws IOException {
        // When either argument is null the method returns null first, so type is not checked at
        // all.
        if (clazz == null || in == null) {
            return null;
        }

        T obj;
        MediaType mediaType = toMediaType(type);
        for (HttpMessageConverter<Object> httpMessageConverter : httpMessageConverters) {
            if (httpMessageConverter.canRead(clazz, mediaType)) {
                // The cast is unchecked. It relies on the converter returning an instance of
                // clazz.
                obj = (T) httpMessageConverter.read(clazz, new SimpleHttpInputMessage(in));
                logger.debug("Unmarshalling {} to {}", clazz, obj);
                return obj;
            }
        }

        throw new RuntimeException("Can not read class: [" + clazz + "], MediaType: [" + mediaType + "]");
    }

    /**
     * map the message type name to its MediaType
     *
     * @param type message type
     * @return MediaType
     */
    private MediaType toMediaType(String type) {
        // The name match is case-insensitive, so "json", "Json" and "JSON" all give the JSON media
        // type.
        Objects.requireNonNull(type, "The message type is null.");

        if (MessageType.JSON.name().equalsIgnoreCase(type)) {
            return JSON;
        } else if (MessageType.AVRO.name().equalsIgnoreCase(type)) {
            return AVRO;
        } else {
            throw new UnsupportedOperationException("Unsupported MediaType: " + type);
        }
    }

    /**
     * the simple class for message input
     */
    private static class SimpleHttpInputMessage implements HttpInputMessage {
        private InputStream inputStream;

        public SimpleHttpInputMessage(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        @Override
        public InputStream getBody() throws IOException {
            return inputStream;
        }

        @Override
        public HttpHeaders getHeaders() {
            // Headers are null because the converters' read path uses only getBody.
            return null;
        }
    }

    /**
     * the simple class for message output
     */
    private static class SimpleHttpOutputMessage implements HttpOutputMessage {
        private OutputStream outputStream;
        private HttpHeaders httpHeaders;

        public SimpleHttpOutputMessage(OutputStream outputStream) {
            // The headers start empty rather than null, so a converter that adds headers while
            // writing has a place to put them.
            this(outputStream, new HttpHeaders());
        }

        public SimpleHttpOutputMessage(OutputStream outputStream, HttpHeaders httpHeaders) {
            this.outputStream = outputStream;
            this.httpHeaders = httpHeaders;
        }

        @Override
        public OutputStream getBody() throws IOException {
            return outputStream;
        }

        @Override
        public HttpHeaders getHeaders() {
            return httpHeaders;
        }
    }
}
