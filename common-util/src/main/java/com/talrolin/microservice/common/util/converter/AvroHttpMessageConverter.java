/*
 * Converts Avro generated records to and from Avro's binary encoding inside Spring's HTTP message
 * conversion. Spring's base converter checks the media type and calls supports, then calls
 * readInternal or writeInternal. These wrap the message body in a binary decoder or encoder and
 * use a specific datum reader or writer built from the record's class.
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
 * Simple Avro HTTP message converter
 */
public class AvroHttpMessageConverter extends AbstractHttpMessageConverter<Object> implements HttpMessageConverter<Object> {

    public AvroHttpMessageConverter() {
        // Registers application/x-avro-binary as the only media type, and the base class checks
        // each requested type against it.
        super(MediaType.parseMediaType("application/x-avro-binary"));
    }

    @Override
    protected boolean supports(Class<?> clazz) {
        // Only generated Avro record classes pass, because the specific reader and writer get
        // their schema from the class itself.
        return SpecificRecord.class.isAssignableFrom(clazz);
    }

    @Override
    protected Object readInternal(Class<?> clazz, HttpInputMessage inputMessage) throws IOException, HttpMessageNotReadableException {
        // create BinaryDecoder with inputMessage's body
        Decoder decoder = DecoderFactory.get().binaryDecoder(inputMessage.getBody(), null);

        // read the record
        DatumReader<Object> reader = new SpecificDatumReader<>((Class) clazz);
        // A null reuse argument makes the reader create a new instance of clazz instead of filling
        // an existing one.
        return reader.read(null, decoder);
    }

    @Override
    protected void writeInternal(Object o, HttpOutputMessage outputMessage) throws IOException, HttpMessageNotWritableException {
        // create BinaryEncoder with outputMessage's body
        Encoder encoder = EncoderFactory.get().binaryEncoder(outputMessage.getBody(), null);

        // write the record
        DatumWriter writer = new SpecificDatumWriter(o.getClass());
        writer.write(o, encoder);
        // The binary encoder buffers what it writes, so without this flush some bytes could stay
        // out of the body stream.
        encoder.flush();
    }
}
