package com.talrolin.microservice.example;

import com.hazelcast.config.Config;
import com.hazelcast.config.NetworkConfig;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.talrolin.microservice.common.vo.ws.ChannelEnum;
import com.talrolin.microservice.customer.config.CommonImplConfiguration;
import com.talrolin.microservice.customer.store.CustomDataStore;
import com.talrolin.microservice.customer.util.CustomClassUtil;

/**
 * Sets up the customer plug-in layer as a hosting service does, on an embedded Hazelcast member
 * bound to 127.0.0.1, looks up an adaptor and stores a value.
 * <p>
 * Arguments: pluginsRoot operator skin channel value
 */
public class CustomerPluginExample {

    /** Adaptors that the sample plug-in configuration names, one for each level. */
    public static class OperatorAdaptor {
    }

    public static class SkinAdaptor {
    }

    public static class MobileAdaptor {
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 5) {
            System.err.println("usage: CustomerPluginExample pluginsRoot operator skin channel value");
            System.exit(1);
        }
        Config config = new Config();
        config.setProperty("hazelcast.logging.type", "slf4j");
        config.setProperty("hazelcast.phone.home.enabled", "false");
        config.setProperty("hazelcast.socket.bind.any", "false");
        NetworkConfig network = config.getNetworkConfig();
        network.getJoin().getMulticastConfig().setEnabled(false);
        network.getInterfaces().setEnabled(true).addInterface("127.0.0.1");
        HazelcastInstance instance = Hazelcast.newHazelcastInstance(config);
        try {
            CommonImplConfiguration.initialize(args[0], instance, false);

            Class<?> adaptor = CustomClassUtil.getCustomClass(args[1], args[2], ChannelEnum.fromString(args[3]));
            System.out.println(adaptor == null ? "no adaptor found" : "adaptor: " + adaptor.getName());

            CustomDataStore.getInstance().save("example", args[4]);
            System.out.println("stored value read back: " + CustomDataStore.getInstance().get("example"));
        } finally {
            instance.shutdown();
        }
    }
}
