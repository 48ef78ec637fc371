/*
 * Finds Avro .avsc files on the classpath and parses them into schemas cached by full name, all
 * during construction. loadSchema collects the resources for each pattern into one queue. parse
 * takes them in turn and gives every parser the schemas already parsed, so one file can use types
 * defined in another. A file that fails with an Avro error goes back to the tail of the queue, so
 * files can load in dependency order whatever order they were found in. The getSchema methods only
 * read the resulting cache.
 */
package com.talrolin.microservice.common.util.converter;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;

public class SchemaLoader {
    private static final Logger logger = LoggerFactory.getLogger(SchemaLoader.class);

    /**
     * the resource pattern resolver
     */
    private ResourcePatternResolver resourcePatternResolver;

    /**
     * the schema path
     */
    private String[] schemaPath = {
            "classpath*:/schema/avro/v1/*.avsc",
            "classpath*:/schema/avro/v1/session/*.avsc",
            "classpath*:/schema/avro/v1/transaction/*.avsc",
            "classpath*:/schema/avro/v1/wallet/*.avsc",
            "classpath*:/schema/avro/v1/error/*.avsc",
            "classpath*:/schema/avro/v1/service/*.avsc"
    };

    /**
     * the cache for schema
     */
    private Map<String, Schema> schemaCache = new HashMap<>();

    /**
     * ctor
     */
    public SchemaLoader() {
        // Resolving through this class's class loader lets classpath*: patterns collect matching
        // files from every jar and directory that loader sees.
        resourcePatternResolver = new PathMatchingResourcePatternResolver(getClass().getClassLoader());
        init();
    }

    /**
     * init the loader, load the schema
     */
    private void init() {
        loadSchema();
    }

    /**
     * Get Schema from cache for given class name
     *
     * @param classFullName the class name
     * @return Schema
     */
    public Schema getSchema(String classFullName) {
        // Returns null for a name no parsed schema had, as HashMap.get does.
        return schemaCache.get(classFullName);
    }

    /**
     * Get Schema from cache for given class
     *
     * @param clazz the class
     * @return Schema
     */
    public Schema getSchema(Class<?> clazz) {
        // Matches only when the schema's namespace and name equal the package and simple name of
        // clazz.
        return schemaCache.get(clazz.getName());
    }

    /**
     * Load the avro schema file
     */
    private void loadSchema() {
        Queue<SchemaResource> schemaResourceQueue = new LinkedList<>();
        for (String path : schemaPath) {
            try {
                // When a pattern matches nothing, the array is empty. When a pattern fails, the
                // catch below logs it and the loop goes on to the next pattern.
                Resource[] resources = resourcePatternResolver.getResources(path);
                logger.info("Found {} resources with path: {}", resources.length, path);
                for (Resource resource : resources) {
                    schemaResourceQueue.offer(new SchemaResource(resource));
                }
            } catch (Exception e) {
                logger.warn("Error finding avro schema files with path: " + path, e);
            }
        }
        logger.info("Found total {} resources", schemaResourceQueue.size());
        parse(schemaResourceQueue);
    }

    /**
     * Parse the avro schema file with specific order
     *
     * @param schemaResourceQueue the schema resources to parse
     */
    private void parse(Queue<SchemaResource> schemaResourceQueue) {
        // The loop ends because each retry raises a resource's count, and the resource is dropped
        // once the count passes this limit.
        int maxTries = 5;
        logger.info("Parsing avro schema, max tries: {}", maxTries);
        SchemaResource schemaResource;
        Map<String, Schema> alreadyParsedSchema = new HashMap<>();
        while ((schemaResource = schemaResourceQueue.poll()) != null) {
            // getAndIncrease returns the count before adding one, and the test is greater-than. So
            // counts 0 to 5 pass and a file gets up to six attempts; on its seventh poll the count
            // is 6, which is above 5, and the file is skipped.
            if (schemaResource.getAndIncrease() > maxTries) {
                logger.warn("Can't resolve schema {} after tried {} times.", schemaResource.getResource(), maxTries);
                continue;
            }
            logger.debug("Trying to parse schema: {}", schemaResource);
            try (InputStream in = schemaResource.getResource().getInputStream()) {
                // Each attempt gets a new parser seeded through addTypes with every schema parsed
                // so far, so references to types from earlier files resolve.
                Schema.Parser parser = new Schema.Parser().addTypes(alreadyParsedSchema);
                Schema schema = parser.parse(in);
                logger.info("Loaded schema: '{}'", schema.getFullName());
                alreadyParsedSchema.put(schema.getFullName(), schema);
            } catch (IOException e) {
                // A file that cannot be read is logged and not retried.
                logger.warn("Can't load file " + schemaResource, e);
            } catch (AvroRuntimeException e) {
                // Avro parse errors, including a reference to a type not yet defined, are treated
                // as ordering problems. For example, if a.avsc uses type B from b.avsc queued
                // after it, a fails first, b parses, and a succeeds on its second try.
                logger.info("Put the resource at the tail of the queue to parse later: {}, {}", schemaResource, e.getMessage());
                schemaResourceQueue.offer(schemaResource);
            } catch (Exception e) {
                logger.warn("Error happened while parsing " + schemaResource, e);
            }
        }
        // The cache is filled only after the queue is empty. Files dropped after too many tries or
        // after read errors are simply absent, and getSchema returns null for them.
        schemaCache.putAll(alreadyParsedSchema);
        logger.info("total parsed schema: {}, {}", schemaCache.size(), schemaCache.keySet());
    }

    /**
     * set the schema path manually
     *
     * @param schemaPath the schema path patterns
     */
    public void setSchemaPath(String[] schemaPath) {
        // Replaces the patterns that loadSchema scans; in this class loadSchema runs during
        // construction.
        this.schemaPath = schemaPath;
    }

    /**
     * the class for schema resource
     */
    private static class SchemaResource {
        private Resource resource;
        /**
         * Number of parse attempts for this resource, read and advanced only by getAndIncrease.
         */
        private int tried;

        public SchemaResource(Resource resource) {
            this.resource = resource;
        }

        public Resource getResource() {
            return resource;
        }

        public int getAndIncrease() {
            // Post-increment returns the attempts made before this one, starting at 0.
            return tried++;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("SchemaResource{");
            sb.append("resource=").append(resource);
            sb.append(", tried=").append(tried);
            sb.append('}');
            return sb.toString();
        }
    }
}
