package com.talrolin.microservice.customer;

/**
 * Custom plug-ins main category definitions. This enumeration is for locating proper folders under
 * the custom plug-ins root directory to load custom plug-ins, class loaders, configurations.
 */
public enum CustomPluginCategory {
  /**
   * Custom adapters of the operators.
   */
  ADAPTERS
}
