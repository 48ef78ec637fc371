/*
 * Loads adaptor class definitions from XML files in each operator's adapters folder into a static
 * map, and at request time finds the most specific class for an operator, skin and channel.
 * Loading walks the operator codes from CustomPluginClassPathResourceManager and picks files by
 * prefix and .xml suffix. It parses operator, skin and adaptor elements into keys of the form
 * "op", "op/skin" and "op/skin/channel", and loads each named class through the adapters class
 * loader. Lookup tries those keys from most to least specific. The remaining methods keep
 * per-thread request values (skin code, channel, chosen class, service method) in one map held by
 * RGSNsThreadLocal.
 */
package com.talrolin.microservice.customer.util;

import com.talrolin.microservice.common.vo.ws.ChannelEnum;
import com.talrolin.microservice.customer.CustomPluginCategory;
import com.talrolin.microservice.customer.log.LogFacade;
import com.talrolin.microservice.customer.util.threadlocal.RGSNsThreadLocal;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Custom adaptor class cache & configuration utility class.
 */
public class CustomClassUtil {

  /**
   * Map<String, Class<?>> customAdaptorClassMap:<br>
   * <br>
   * key: configuration key of front adaptor. sample:<br>
   * =========================<br>
   * 1. &ltoperator code="SampleOperator"><br>
   * <br>
   * key is "SampleOperator" <br>
   * =========================<br>
   * 2. &ltskin name="SampleSkin"><br>
   * <br>
   * key is "SampleOperator/SampleSkin" <br>
   * =========================<br>
   * 3. &ltadaptor channel="POS"><br>
   * <br>
   * key is "SampleOperator/SampleSkin/POS" <br>
   * <br>
   * value: pre-load adaptor classes.
   */
  private static final Map<String, Class<?>> customerAdaptorClassMap =
      new HashMap<String, Class<?>>();

  /**
   * File names are lower-cased before matching, so these lowercase prefixes and the suffix match
   * in any case; for example, Custom_Adapter-Foo.XML is accepted by the front loader.
   */
  private static final String CUSTOMPLUGINS_FRONT_CONF_FILE_NAME_PREFIX = "custom_adapter-";
  private static final String CUSTOMPLUGINS_CUSTOMDATA_CONF_FILE_NAME_PREFIX = "customdata-";
  private static final String CUSTOMPLUGINS_XML_CONF_FILE_SUFFIX = ".xml";
 

  private static final String NS_TAGNAME = "operator";
  private static final String NSCD_ATTRNAME = "code";

  private static final String SKIN_TAGNAME = "skin";

  private static final String ADAPTOR_TAGNAME = "adaptor";
  private static final String SKINCD_ATTRNAME = "name";

  private static final String CHANNEL_ATTRNAME = "channel";
  private static final String CUSTOM_CLASS_ATTRNAME = "name";

  /**
   * Stored in ns thread local.
   */
  private static final String KEY_SERVICEMETHOD = "servicemethod";

  public static final String KEY_SKINCODE = "skincode";
  public static final String KEY_CHANNEL = "channel";
  public static final String KEY_CUSTOMCLASS = "customclass";
  /**
   * Load front adaptors from custom_adapter-*.xml files.
   */
  public static void loadFrontAdaptors() {
      loadAdaptors(CUSTOMPLUGINS_FRONT_CONF_FILE_NAME_PREFIX);
  }

  public static void loadCustomDataAdaptors() {
      loadAdaptors(CUSTOMPLUGINS_CUSTOMDATA_CONF_FILE_NAME_PREFIX);
  }

  private static void loadAdaptors(String prefix) {

    // One factory serves every file of a load, but a new DocumentBuilder is still created for each
    // file.
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // Do not resolve external entities or DTDs of configuration files.
    try {
      dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    } catch (ParserConfigurationException e) {
      // If the parser rejects a feature, the error is logged and parsing goes on with that feature
      // at its default.
      LogFacade.logError(CustomClassUtil.class, "Fail to configure xml parser features", e);
    }
    dbf.setXIncludeAware(false);
    dbf.setExpandEntityReferences(false);

    List<String> operatorCodeList = CustomPluginClassPathResourceManager.getInstance()
        .getCustomPluginsCategoryOperatorCodes(CustomPluginCategory.ADAPTERS);
    for (String operatorCode : operatorCodeList) {

      File operatorCustomAdapterConfigurationFileFolder = CustomPluginClassPathResourceManager
          .getInstance().getCustomPluginsCategoryOperatorRoot(operatorCode,
              CustomPluginCategory.ADAPTERS);
      // Operators without an adapters folder are skipped without logging.
      if ((operatorCustomAdapterConfigurationFileFolder == null)
          || (!operatorCustomAdapterConfigurationFileFolder.isDirectory()))
        continue;

      File[] files = filterConfigFiles(operatorCustomAdapterConfigurationFileFolder,prefix);
      parseConfigDocument(dbf, files);
    }
  }

  private static File[] filterConfigFiles(File operatorCustomAdapterConfigurationFileFolder,
	  final String prefix) {
    return operatorCustomAdapterConfigurationFileFolder.listFiles(new FilenameFilter() {
      @Override
      public boolean accept(File dir, String name) {

        if (!name.toLowerCase().startsWith(prefix))
          return false;
        if (!name.toLowerCase().endsWith(CUSTOMPLUGINS_XML_CONF_FILE_SUFFIX))
          return false;

        return true;
      }
    });
  }

  private static void parseConfigDocument(DocumentBuilderFactory dbf, File[] customAdapterConfFiles) {

    for (File customAdapterConfFile : customAdapterConfFiles) {

      try {
        DocumentBuilder db = dbf.newDocumentBuilder();

        // A parse error or any other Exception for one file is logged below, and the loop moves on
        // to the next file. Classes registered from that file before the failure stay in the map.
        Document document = db.parse(customAdapterConfFile);
        Element rootElem = document.getDocumentElement();
        // getElementsByTagName matches descendants at any depth, not only direct children.
        NodeList nsList = rootElem.getElementsByTagName(NS_TAGNAME);
        for (int k = 0; k < nsList.getLength(); k++) {
          Element nsElem = (Element) nsList.item(k);
          String nsCode = nsElem.getAttribute(NSCD_ATTRNAME);

          // find operator adaptor
          String nsAdaptorClsName = nsElem.getAttribute(ADAPTOR_TAGNAME);
          // The operator-level class comes from an adaptor attribute on the operator element.
          // getAttribute returns an empty string when the attribute is absent, and addCustomClass
          // then skips it.
          addCustomClass(nsCode, nsCode, nsAdaptorClsName);

          NodeList skinList = nsElem.getElementsByTagName(SKIN_TAGNAME);
          for (int i = 0; i < skinList.getLength(); i++) {
            Element skinElem = (Element) skinList.item(i);
            String skinCode = skinElem.getAttribute(SKINCD_ATTRNAME);

            // find skin adaptor
            String skinAdaptorClsName = skinElem.getAttribute(ADAPTOR_TAGNAME);
            // The skin-level class likewise comes from the skin element's adaptor attribute.
            addCustomClass(nsCode, nsCode + "/" + skinCode, skinAdaptorClsName);

            // Channel-level classes come from adaptor child elements, keyed by their channel
            // attribute, with the class named in their name attribute. Example: operator code="A"
            // adaptor="p.Op" containing skin name="S" containing adaptor channel="POS"
            // name="p.Pos" registers A→p.Op and A/S/POS→p.Pos, and nothing for A/S.
            NodeList adaptorList = skinElem.getElementsByTagName(ADAPTOR_TAGNAME);

              for (int j = 0; j < adaptorList.getLength(); j++) {
                  Element adaptorElem = (Element) adaptorList.item(j);
                  String channelCode = adaptorElem.getAttribute(CHANNEL_ATTRNAME);

                  // find channel adaptor
                  String adaptorClassName = adaptorElem.getAttribute(CUSTOM_CLASS_ATTRNAME);
                  addCustomClass(nsCode, nsCode + "/" + skinCode + "/" + channelCode,
                          adaptorClassName);
              }

          }
        }
      } catch (Exception e) {
        LogFacade.logError(CustomClassUtil.class,
            "Error loading customer adaptors configuration file. Fail to parse configuration file: "
                + customAdapterConfFile.getAbsolutePath(),
            e);
      }
    }
  }

  /**
   * store rgs data into {@link com.talrolin.microservice.customer.util.threadlocal.RGSNsThreadLocal}.
   */
  public static void setRGSParams(String skinCode, ChannelEnum channel, Class<?> customClass) {

    // Reuses the thread's existing map so that entries such as the service method survive. A new
    // map is created only when none is set.
    Map<String, Object> map = RGSNsThreadLocal.getParams();
    if (null == map)
      map = new HashMap<String, Object>();

    map.put(KEY_SKINCODE, skinCode);
    map.put(KEY_CHANNEL, channel);
    map.put(KEY_CUSTOMCLASS, customClass);

    // Stored back so that a map created just above becomes the thread's map.
    RGSNsThreadLocal.setParams(map);
  }

  /**
   * retrieve rgs data from {@link com.talrolin.microservice.customer.util.threadlocal.RGSNsThreadLocal}.
   */
  public static Object getRGSParam(String key) {
    Map<String, Object> map = RGSNsThreadLocal.getParams();
    if (map != null) {
        return map.get(key);
    } else {
      return null;
    }
  }

  /**
   * Looks up the most specific adaptor class configured for the operator, skin and channel,
   * falling back to the skin level and then the operator level. Returns null if none is found.
   */
  public static Class<?> getCustomClass(String nsCode, String skinCode, ChannelEnum channel) {
    try {
      // Example: nsCode "A", skin "S" and a channel give [A, A/S, A/S/<channel string>]. Reversed,
      // that tries A/S/<channel string>, then A/S, then A. An empty skin limits the list to [A].
      List<String> keys = getKeys(nsCode, skinCode, ChannelEnum.getString(channel));
      Collections.reverse(keys);
      for (String key : keys) {
        Class<?> adaptor = customerAdaptorClassMap.get(key);
        if (adaptor != null) {
          return adaptor;
        }
      }
    } catch (Exception e) {
    }

    // Also reached when any exception in the lookup above is swallowed, so an error looks the same
    // as no match.
    return null;
  }

  /**
   * Put specified adaptor into {@link #customerAdaptorClassMap}.
   * 
   * @see #customerAdaptorClassMap
   */
  private static void addCustomClass(String operatorCode, String key, String adaptorClass) {

    // Empty keys or class names are ignored, which is how elements lacking the class attribute are
    // skipped.
    if (StringUtils.isNullOrEmpty(key) || StringUtils.isNullOrEmpty(adaptorClass))
      return;
    try {

      // initialize=true runs the class's static initializers during loading. A later entry with
      // the same key replaces the earlier one. Only ClassNotFoundException is caught here; linkage
      // or initializer Errors are not Exceptions, so parseConfigDocument's catch does not stop
      // them either.
      customerAdaptorClassMap
          .put(key,
              Class.forName(adaptorClass, true,
                  CustomPluginClassPathResourceManager.getInstance()
                      .getCustomPluginsCategoryClassLoader(CustomPluginCategory.ADAPTERS)));
    } catch (ClassNotFoundException e) {
      LogFacade.logError(CustomClassUtil.class, "Class : " + adaptorClass + " not found.");
    }
  };

  /**
   * Builds the possible keys of {@link #customerAdaptorClassMap} from least to most specific:
   * <b>"nsCode"</b>, <b>"nsCode/skinCode"</b>, <b>"nsCode/skinCode/chnlCode"</b>.
   */
  private static List<String> getKeys(String nsCode, String skinCode, String chnlCode) {

    // Building stops at the first empty part, so a channel given without a skin is never part of a
    // key.
    if (StringUtils.isNullOrEmpty(nsCode)) {
      return new ArrayList<String>();
    }
    ArrayList<String> keys = new ArrayList<String>();
    keys.add(nsCode);

    if (StringUtils.isNullOrEmpty(skinCode)) {
      return keys;
    }
    keys.add(nsCode + "/" + skinCode);

    if (StringUtils.isNullOrEmpty(chnlCode)) {
      return keys;
    }
    keys.add(nsCode + "/" + skinCode + "/" + chnlCode);

    return keys;
  }

  /**
   * @return the service method stored in the ns thread local
   */
  public static String getServiceMethod() {
    Map<String, Object> map = RGSNsThreadLocal.getParams();
    if (null == map)
      return null;
    // Returns null when the thread has no map or the method was never set.
    return (String) map.get(KEY_SERVICEMETHOD);
  }

  /**
   * Stores the service method in the ns thread local.
   *
   * @param serviceMethod serviceClass/Method
   */
  public static void setServiceMethod(String serviceMethod) {
    Map<String, Object> map = RGSNsThreadLocal.getParams();
    if (null == map)
      map = new HashMap<String, Object>();
    // This shares the thread's map with setRGSParams, so each call keeps the other's entries.
    map.put(KEY_SERVICEMETHOD, serviceMethod);
    RGSNsThreadLocal.setParams(map);
  }

  public static void clear() {
    // Drops every value that setRGSParams and setServiceMethod stored for this thread.
    RGSNsThreadLocal.clear();
  }

}
