/*
 * Builds a plug-in tree on disk and one embedded Hazelcast member, then hands both to
 * CommonImplConfiguration.initialize, so every test class that calls start works against the same
 * configured state. start is synchronized and keeps the member in a static field, so only its
 * first call rewrites the tree and starts the member; later calls return that instance.
 * writePlugins must finish before initialize runs. It writes two adaptor XML files, creates empty
 * operator and skin folders, and compiles one class into the SAMPLEOP classes folder.
 */
package com.talrolin.microservice.customer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import com.hazelcast.config.Config;
import com.hazelcast.config.NetworkConfig;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.talrolin.microservice.customer.config.CommonImplConfiguration;

/**
 * The one set-up that the customer tests share, as initialize runs once per JVM: a plugins folder
 * under target/ and an embedded Hazelcast member on 127.0.0.1 with multicast off.
 */
public final class CustomerPluginFixture {
    /**
     * Resolved against the working directory once, when the class loads;
     * CommonImplConfigurationTest expects the root reported after initialize to equal this exact
     * path.
     */
    public static final File PLUGINS = new File("target/test-plugins").getAbsoluteFile();

    /** Adaptors that the test plug-in configuration names. */
    public static class OperatorAdaptor {
    }

    /**
     * Bound to skin SKIN1; the tests expect it when a channel has no adaptor of its own or its
     * named class cannot be found.
     */
    public static class SkinAdaptor {
    }

    /**
     * Bound to channel MOB under SKIN1, the most specific level in the sample XML.
     */
    public static class MobileAdaptor {
    }

    /**
     * Named only in customdata-sample.xml, for operator DATAOP; the tests expect it to resolve
     * only after loadCustomDataAdaptors runs.
     */
    public static class CustomDataAdaptor {
    }

    /**
     * Null until the first start; read and written only inside start, under the class-level lock.
     */
    private static HazelcastInstance instance;

    private CustomerPluginFixture() {
    }

    public static synchronized HazelcastInstance start() throws IOException {
        // Later calls skip the whole block, so initialize runs only once from here.
        // CommonImplConfigurationTest relies on that when it calls initialize again itself and
        // expects a throw.
        if (instance == null) {
            writePlugins();
            Config config = new Config();
            config.setProperty("hazelcast.logging.type", "slf4j");
            config.setProperty("hazelcast.phone.home.enabled", "false");
            config.setProperty("hazelcast.socket.bind.any", "false");
            NetworkConfig network = config.getNetworkConfig();
            network.getJoin().getMulticastConfig().setEnabled(false);
            network.getInterfaces().setEnabled(true).addInterface("127.0.0.1");
            instance = Hazelcast.newHazelcastInstance(config);
            // Runs after writePlugins, so the tree is complete when it is read.
            CommonImplConfiguration.initialize(PLUGINS.getPath(), instance, false);
        }
        return instance;
    }

    private static void writePlugins() throws IOException {
        // Clears what an earlier run left behind. The walk is sorted in reverse so that children
        // come before their parents, and each folder is already empty when its turn comes;
        // delete's result is ignored.
        if (PLUGINS.exists()) {
            try (Stream<Path> old = Files.walk(PLUGINS.toPath())) {
                old.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        // Nested classes are named with a $ in their binary name, e.g.
        // com.talrolin.microservice.customer.CustomerPluginFixture$OperatorAdaptor.
        String fixture = CustomerPluginFixture.class.getName() + "$";
        // Three levels for SAMPLEOP: the operator, skin SKIN1, and three channels. MOB names a
        // class in this fixture. TAB names a class that exists only in the plug-in classes folder.
        // INT names a class that is never created, so lookups must fall back.
        write("adapters/SAMPLEOP/Custom_Adapter-sample.XML", "<adaptors>"
                + "<operator code=\"SAMPLEOP\" adaptor=\"" + fixture + "OperatorAdaptor\">"
                + "<skin name=\"SKIN1\" adaptor=\"" + fixture + "SkinAdaptor\">"
                + "<adaptor channel=\"MOB\" name=\"" + fixture + "MobileAdaptor\"/>"
                + "<adaptor channel=\"TAB\" name=\"plugin.PluginOnlyAdaptor\"/>"
                + "<adaptor channel=\"INT\" name=\"plugin.Missing\"/></skin>"
                + "</operator></adaptors>");
        // Sits in the SAMPLEOP folder but declares a different operator code, DATAOP.
        write("adapters/SAMPLEOP/customdata-sample.xml", "<adaptors><operator code=\"DATAOP\" adaptor=\"" + fixture
                + "CustomDataAdaptor\"/></adaptors>");
        // The adaptor that only the operator's classes folder holds is compiled from a source kept
        // outside the plugins folder.
        Path source = Paths.get(PLUGINS.getParent(), "test-plugin-src/PluginOnlyAdaptor.java");
        Files.createDirectories(source.getParent());
        Files.write(source, "package plugin; public class PluginOnlyAdaptor {}".getBytes(StandardCharsets.UTF_8));
        // Empty folders for the listing tests: lower-case otherop/skin2 is expected to be listed
        // as OTHEROP/SKIN2, and classes and lib are expected not to show up as skins or operators.
        // notacategory lies outside adapters.
        Files.createDirectories(Paths.get(PLUGINS.getPath(), "adapters/SAMPLEOP/SKIN1"));
        Files.createDirectories(Paths.get(PLUGINS.getPath(), "adapters/SAMPLEOP/classes"));
        Files.createDirectories(Paths.get(PLUGINS.getPath(), "adapters/otherop/skin2"));
        Files.createDirectories(Paths.get(PLUGINS.getPath(), "adapters/otherop/lib"));
        Files.createDirectories(Paths.get(PLUGINS.getPath(), "adapters/classes"));
        Files.createDirectories(Paths.get(PLUGINS.getPath(), "notacategory/SAMPLEOP"));
        // Needs a JDK, since the system compiler is null on a runtime without one. Null streams
        // mean the standard console streams, and the exit code is ignored.
        ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d",
                PLUGINS.getPath() + "/adapters/SAMPLEOP/classes", source.toString());
    }

    /**
     * Resolves the path under PLUGINS, creates missing parent folders and overwrites any existing
     * file with UTF-8 bytes.
     */
    private static void write(String path, String content) throws IOException {
        Path file = Paths.get(PLUGINS.getPath(), path);
        Files.createDirectories(file.getParent());
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
    }
}
