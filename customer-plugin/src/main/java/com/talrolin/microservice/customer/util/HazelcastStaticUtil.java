/*
 * Holds one process-wide HazelcastInstance: setInstance must run first, since getInstance throws
 * until then, and any second setInstance call throws rather than replacing it.
 */
package com.talrolin.microservice.customer.util;

import com.hazelcast.core.HazelcastInstance;

public class HazelcastStaticUtil {
	private static HazelcastInstance instance=null;
	
	public static HazelcastInstance getInstance(){
		if(instance==null){
			throw new RuntimeException("HazelcastStaticUtil.instance has not been initialized.");
		}
		return instance;
	}
	
	public static void setInstance( HazelcastInstance instance){
		// Passing null leaves the holder unset, so a later call can still set it.
		if(HazelcastStaticUtil.instance !=null){
			throw new RuntimeException("HazelcastStaticUtil.instance has already been initialized.");
		}
		HazelcastStaticUtil.instance = instance;
	}
}
