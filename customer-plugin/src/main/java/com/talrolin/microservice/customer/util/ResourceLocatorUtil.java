package com.talrolin.microservice.customer.util;

import java.net.URL;

/*******************************************
 * Util to help load resources
 *******************************************
 */

public class ResourceLocatorUtil {
	/*******************************************
	 * Loads a resource from the class path
	 * @param resource The resource to load
	 * @return The path of the resource URL, or null if the resource is not found
	 *******************************************
	 */
	public static String getResourcePath(String resource){

		// Uses the thread's context class loader, so the result depends on the calling thread.
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		URL resourceURL = cl.getResource(resource);
		if(resourceURL!=null){
			// Only the path part of the URL is returned. A resource inside a jar yields a
			// "file:…!/…" style string.
			return resourceURL.getPath();
		}
		return null;
	}

}
