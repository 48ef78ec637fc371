/*
 * Converts Avro generated records to and from Avro's JSON encoding under application/json. It
 * accepts the same classes as the binary converter and differs from it only by media type. Unlike
 * the binary form, the JSON decoder and encoder need the record's schema. That schema comes from a
 * SchemaLoader created with each converter, which parses the .avsc files it finds on the classpath
 * when it is constructed.
 */
package com.talrolin.microservice.common.util.converter;

import java.io.IOException;

import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.io.Decoder;
import org.apache.avro.io.DecoderFactory;
import org.apache.avro.io.Encoder;
import org.apache.avro.io.EncoderFactory;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecord;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;

/**
 * Simple JSON HTTP message converter
 */
public class JsonHttpMessageConverter extends AbstractHttpMessageConverter<Object> implements HttpMessageConverter<Object> {

    /**
     * the schema loader
     */
    private final SchemaLoader schemaLoader = new SchemaLoader();

    public JsonHttpMessageConverter() {
        // application/json is the only registered media type, so a caller that tries both
        // converters tells them apart only by this value.
        super(MediaType.parseMediaType("application/json"));
    }

    @Override
    protected boolean supports(Class<?> clazz) {
        // The same class test as the binary converter: only generated Avro records are accepted.
        return SpecificRecord.class.isAssignableFrom(clazz);
    }

    /**
     * The schema is looked up by clazz.getName(), while the loader's keys are schema full names.
     * For example, class a.b.Rec finds the schema only if that schema's namespace is a.b and its
     * name is Rec.
     */
    @Override
    protected Object readInternal(Class<?> clazz, HttpInputMessage inputMessage) throws IOException, HttpMessageNotReadableException {
        // create JsonDecoder with inputMessage's body
        Decoder decoder = DecoderFactory.get().jsonDecoder(schemaLoader.getSchema(clazz), inputMessage.getBody());

        // read the record
        DatumReader<Object> reader = new SpecificDatumReader<>((Class) clazz);
        // Passing null as the reuse object makes the reader return a new record on each call.
        return reader.read(null, decoder);
    }

    @Override
    protected void writeInternal(Object o, HttpOutputMessage outputMessage) throws IOException, HttpMessageNotWritableException {
        // create JsonEncoder with outputMessage's body
        Encoder encoder = EncoderFactory.get().jsonEncoder(schemaLoader.getSchema(o.getClass()), outputMessage.getBody());

        // write the record
        DatumWriter writer = new SpecificDatumWriter(o.getClass());
        writer.write(o, encoder);
        // The JSON encoder holds output until it is flushed, so the body would be incomplete
        // without this call.
        encoder.flush();
    }
}
