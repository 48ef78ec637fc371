/*
 * Loads Avro schemas from classpath resources through one shared instance used by this package's
 * Avro serializers. readSchema parses the given paths in order and hands back the schema from the
 * last one that parsed.
 */
package com.talrolin.microservice.common.voserializer;

import java.io.IOException;

import org.apache.avro.Schema;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AvroSchemaReader {
    private static final Logger logger = LoggerFactory.getLogger(AvroSchemaReader.class);

    static final AvroSchemaReader INSTANCE = new AvroSchemaReader();

    private AvroSchemaReader() {}

    Schema readSchema(String... schemaPaths) {
        // One parser for all paths, so later schemas can refer to types named in earlier ones; the last schema is returned.
        final Schema.Parser schemaParser = new Schema.Parser();
        Schema schema = null;

        for (String schemaPath: schemaPaths) {
            try {
                // The thread's context loader is tried first, and the class's own loader is used
                // when a thread has none.
                ClassLoader schemaClassLoader = Thread.currentThread().getContextClassLoader();
                if (schemaClassLoader == null) {
                    schemaClassLoader = AvroSchemaReader.class.getClassLoader();
                }

                schema = schemaParser.parse(schemaClassLoader.getResourceAsStream(schemaPath));

            } catch (IOException e) {
                logger.error("Fail to read avro schema file.", e);
            }
        }

        // This is null with no paths, or when every parse failed; callers check for that before
        // use.
        return schema;
    }
}
