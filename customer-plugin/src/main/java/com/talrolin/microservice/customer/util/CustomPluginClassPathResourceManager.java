package com.talrolin.microservice.customer.util;

import com.talrolin.microservice.customer.CustomPluginCategory;
import com.talrolin.microservice.customer.config.CommonImplConfiguration;
import com.talrolin.microservice.customer.log.LogFacade;

import java.io.File;
import java.io.FileFilter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***************************************************************************************************
 *
 * The custom plug-ins classloader management class. create a class loader to draw a class load path,
 * including all the jar files under the path and the class files. The scope of the class loader is
 * either a plugin type or plugin type + operator. Find the appropriate classloader according to the
 * plug-in type and the operator. In addition, according to the plug-in code to find the specified
 * plug-in configuration file
 * 
 ***************************************************************************************************
 */
public final class CustomPluginClassPathResourceManager {
	/**
	 * Looked up as a class-path resource when no root directory is configured.
	 */
	private static String DEFAULT_CUSTOMPLUGINS_DIR_NAME = "plugins";
	private static String CUSTOMPLUGINS_CLASSES_DIR_NAME = "classes";
	private static String CUSTOMPLUGINS_LIB_DIR_NAME = "lib";
	/**
	 * Built eagerly at class load, so the plugin folders are scanned once. Later folder changes
	 * are not seen. A bad root is only logged and leaves every map empty.
	 */
	private final static CustomPluginClassPathResourceManager instance = new CustomPluginClassPathResourceManager();

	private Map<CustomPluginCategory, ClassLoader> customPluginsCategoryClassLoaderMap = new HashMap<CustomPluginCategory, ClassLoader>();
	/**
	 * Holds both operator keys (skin code "") and skin keys (skin, operator, category) in one map.
	 */
	private Map<CustomPluginSelector, File> customPluginsCategoryOperatorSkinFolderMap = new HashMap<CustomPluginSelector, File>();
	/**
	 * Keyed by category only; the list must exist before initializeOperators appends to it.
	 */
	private Map<CustomPluginSelector, List<String>> pluginCategoryAndOperatorCodesMap = new HashMap<CustomPluginSelector, List<String>>();
	private Map<CustomPluginSelector, List<String>> pluginsCategoryOperatorSkinCodesMap = new HashMap<CustomPluginSelector, List<String>>();
	


	/**
	 * For internal use only.
	 **/
	private static final class CustomPluginSelector {
		private String skinCode;
		private String operatorCode;
		private CustomPluginCategory category;

		public CustomPluginSelector(CustomPluginCategory category) {
			this("", "", category);
		}

		public CustomPluginSelector(String operatorCode, CustomPluginCategory category) {
			this("", operatorCode, category);
		}

		public CustomPluginSelector(String skinCode, String operatorCode, CustomPluginCategory category) {
			this.operatorCode = operatorCode;
			this.category = category;
			this.skinCode= skinCode;
		}

		
		@Override
		public int hashCode() {
			// All three fields must be non-null, since each is dereferenced here. Equal selectors
			// need all three codes equal, compared case-sensitively.
			return skinCode.hashCode() * 31 + operatorCode.hashCode() * 31 + category.hashCode() * 31;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}
			if (!(obj instanceof CustomPluginSelector)) {
				return false;
			}

			if (this.category == null) {
				return false;
			}

			if (this.operatorCode == null) {
				return false;
			}
			if (this.skinCode == null) {
				return false;
			}
			CustomPluginSelector targetSelector = (CustomPluginSelector) obj;
			// Stored operator and skin codes are upper-cased, so lookups match only upper-case
			// codes.
			return this.skinCode.equals(targetSelector.skinCode) && this.category.equals(targetSelector.category) &&operatorCode.equals(targetSelector.operatorCode);
		}
	}

	private static class CustomPluginIncludedDirFilter implements FileFilter {
		
		private String targetName;
		
		/**
		 * With no target name, any directory is accepted.
		 */
		CustomPluginIncludedDirFilter() {
			this.targetName = null; 
		}
		
		CustomPluginIncludedDirFilter(String targetName) {
			this.targetName = targetName; 
		}

		@Override
		public boolean accept(File file) {
			if(targetName !=null){
				// Case-insensitive, so "LIB" or "Lib" also match.
				if(!file.getName().equalsIgnoreCase(targetName)){
					return false;
				}
			}
			if (!file.isDirectory()) {
				return false;
			}
			return true;
		}
	}

	private static class CustomPluginExcludedDirFilter implements FileFilter {
		private String[] targetNames;

		CustomPluginExcludedDirFilter(String... targetNames) {
			this.targetNames = targetNames;
		}

		@Override
		public boolean accept(File file) {
			// Plain files are never accepted; only directories not named like one of the targets
			// are.
			if (!file.isDirectory()) {
				return false;
			}
			for (String targetFileName : targetNames) {
				if (file.getName().equalsIgnoreCase(targetFileName)) {
					return false;
				}
			}
			return true;
		}
	}
	
	private CustomPluginClassPathResourceManager() {
		this.initialize();
	}

	private void initialize() {
		// Initialize root plugins folder.
		String customPluginsRootDirPath = CommonImplConfiguration.getCustomPluginsRootDirPath();
		// A blank configured path falls back to the "plugins" class-path resource.
		if(StringUtils.isBlank(customPluginsRootDirPath)){
			customPluginsRootDirPath = ResourceLocatorUtil.getResourcePath(DEFAULT_CUSTOMPLUGINS_DIR_NAME);
			if(customPluginsRootDirPath==null){
				LogFacade.logError(CustomPluginClassPathResourceManager.class, "The custom plugins root directory path not setted, and the default path: {} is not exist also.", customPluginsRootDirPath);
				return;
			}
			LogFacade.logWarning(CustomPluginClassPathResourceManager.class, "The custom plugins root directory path not setted, use the defualt path: {} ",customPluginsRootDirPath);			
		}
		File customPluginsRootDirFile = new File(customPluginsRootDirPath);
		if(!customPluginsRootDirFile.exists()){
			LogFacade.logError(CustomPluginClassPathResourceManager.class, "The custom plugins root directory: {} is not exist. ", customPluginsRootDirPath);
			return;
		}
		if(!customPluginsRootDirFile.isDirectory()){
			LogFacade.logError(CustomPluginClassPathResourceManager.class, "The custom plugins root directory: {} is not point to a directory.", customPluginsRootDirPath);
			return;
		}
		this.initializePlugins(customPluginsRootDirFile);
		
	}
	
	private void initializePlugins(File customPluginsRootDirFile){
		File[] pluginFolderFiles = customPluginsRootDirFile.listFiles(new CustomPluginIncludedDirFilter());
		for(File pluginFolderFile : pluginFolderFiles){
			CustomPluginCategory category= null;
			try{
				// The folder name, upper-cased, must equal a category constant name. Otherwise
				// valueOf throws, and the folder is skipped with a warning.
				category = CustomPluginCategory.valueOf(pluginFolderFile.getName().toUpperCase());
			}catch (Exception e){
				LogFacade.logWarning(CustomPluginClassPathResourceManager.class, "Can not parse the direcoty short name to a category: {}", pluginFolderFile.getAbsolutePath());
				continue;
			}
			// Must come before initializeOperators, which looks up this list and adds to it.
			this.pluginCategoryAndOperatorCodesMap.put(new CustomPluginSelector(category),new ArrayList<String>());
			// Holds the category's own "classes" and "lib"; its parent is this class's loader.
			ClassLoader pluginCategoryCommonLevelClassLoader = createPluginCategoryCommonLevelClassLoader(pluginFolderFile);
			this.initializeOperators(category, pluginFolderFile, pluginCategoryCommonLevelClassLoader);
		}
	}
	
	
	
	private void initializeOperators(CustomPluginCategory pluginCategory,  File pluginFolder, ClassLoader pluginCategoryCommonLevelClassLoader){
		// Every subdirectory other than "classes" and "lib" is taken as an operator.
		File[] operatorFolderFiles = pluginFolder.listFiles(new CustomPluginExcludedDirFilter(CUSTOMPLUGINS_CLASSES_DIR_NAME, CUSTOMPLUGINS_LIB_DIR_NAME));
		List<URL> operatorClassPathResourceURLList = new ArrayList<URL>();
		for(File operatorFolderFile:operatorFolderFiles){
			this.pluginCategoryAndOperatorCodesMap.get(new CustomPluginSelector(pluginCategory)).add(operatorFolderFile.getName().toUpperCase());
			this.customPluginsCategoryOperatorSkinFolderMap.put(new CustomPluginSelector(operatorFolderFile.getName().toUpperCase(),pluginCategory), operatorFolderFile);
			// Class paths of all operators are merged into one loader per category. For a class
			// name present in several operators, the first URL in listFiles order wins, and that
			// order is unspecified.
			operatorClassPathResourceURLList.addAll(createClassPathResourceURLList(operatorFolderFile));
			// Must be put before initializeSkins, which appends skin codes to this list.
			this.pluginsCategoryOperatorSkinCodesMap.put(new CustomPluginSelector(operatorFolderFile.getName().toUpperCase(),pluginCategory), new ArrayList<String>());
			this.initializeSkins(operatorFolderFile, pluginCategory);
		}
		URL[] operatorClassPathResourceURLArray = new URL[operatorClassPathResourceURLList.size()];
		operatorClassPathResourceURLList.toArray(operatorClassPathResourceURLArray);
		// Parent-first delegation: application and category-level classes shadow same-named
		// operator classes.
		URLClassLoader operatorLevelClassLoader = new URLClassLoader(operatorClassPathResourceURLArray, pluginCategoryCommonLevelClassLoader);
		// Only the operator-level loader is stored. The category common loader is reachable only
		// as its parent.
		this.customPluginsCategoryClassLoaderMap.put(pluginCategory,operatorLevelClassLoader );
	}
	
	private void initializeSkins(File operatorFolderFile, CustomPluginCategory  pluginCategory){
		// Skins are the operator's subdirectories other than "classes" and "lib". They add no
		// class-path entries.
		File[] skinFolderFiles = operatorFolderFile.listFiles(new CustomPluginExcludedDirFilter(CUSTOMPLUGINS_CLASSES_DIR_NAME, CUSTOMPLUGINS_LIB_DIR_NAME));
		for(File skinfolderFile:skinFolderFiles){
			this.customPluginsCategoryOperatorSkinFolderMap.put(new CustomPluginSelector(skinfolderFile.getName().toUpperCase(), operatorFolderFile.getName().toUpperCase(),pluginCategory), skinfolderFile);
			this.pluginsCategoryOperatorSkinCodesMap.get(new CustomPluginSelector(operatorFolderFile.getName().toUpperCase(), pluginCategory)).add(skinfolderFile.getName().toUpperCase());
		}
	}

	
	/**
	 * Create the plugin category plugin common class URLClassLoader.
	 * It will add the "classes" folder under the plugin category folder
	 * and the files contained in the "lib" folder under the plugin category folder to class path.
	 */
	private ClassLoader createPluginCategoryCommonLevelClassLoader(File customPluginsRootDirFile){
		if(customPluginsRootDirFile==null){
			LogFacade.logDebug(CustomPluginClassPathResourceManager.class, "No custom plugin root directory exist, create a empty common class loader.");
			return new URLClassLoader(new URL[0], this.getClass().getClassLoader());
		}
		List<URL> customPluginsCommonLibClassLoaderResourceURLList = createClassPathResourceURLList(customPluginsRootDirFile);
		URL[] customPluginsCommonLibClassLoaderResourceURLArray = new URL[customPluginsCommonLibClassLoaderResourceURLList.size()];
		customPluginsCommonLibClassLoaderResourceURLList.toArray(customPluginsCommonLibClassLoaderResourceURLArray);
		return new URLClassLoader(customPluginsCommonLibClassLoaderResourceURLArray, this.getClass().getClassLoader());
	}
	
	
	
	private List<URL> createClassPathResourceURLList(File rootFolder){
		// Names match case-insensitively. If several folders differ only in case, just the first
		// one listed is used.
		File[] libFolderFiles = rootFolder.listFiles(new CustomPluginIncludedDirFilter(CUSTOMPLUGINS_LIB_DIR_NAME));
		File[] classesFolderFiles = rootFolder.listFiles(new CustomPluginIncludedDirFilter(CUSTOMPLUGINS_CLASSES_DIR_NAME));
		List<URL> classPathResourceUrlList = new ArrayList<URL> ();
		// The classes folder is added before the lib entries, so its classes shadow same-named
		// classes in the jars.
		if(classesFolderFiles.length>0){
			try {
				classPathResourceUrlList.add(classesFolderFiles[0].toURL());
			} catch (MalformedURLException e) {
				LogFacade.logError(CustomPluginClassPathResourceManager.class, "Fail to get the url of file {} in root folder: {}.", CUSTOMPLUGINS_CLASSES_DIR_NAME, classesFolderFiles[0].getAbsolutePath());
			}
		}
		if(libFolderFiles.length>0){
			// Every entry in lib is added, jar or not, including subdirectories.
			File[] subJarFiles = libFolderFiles[0].listFiles();
			for(File file : subJarFiles){
				try {
					classPathResourceUrlList.add(file.toURL());
				} catch (MalformedURLException e) {
					LogFacade.logError(CustomPluginClassPathResourceManager.class, "Fail to get the url of file {} from {} folder in root folder: {}.", file.getAbsolutePath(), CUSTOMPLUGINS_LIB_DIR_NAME, rootFolder.getAbsoluteFile());
				}
			}
		} 
		return classPathResourceUrlList;
	}
	
	
	/***************************************************************************************************
	 * Get the plugin class loader under the specified category.
	 * 
	 * @param category
	 * @return the ClassLoader responding the category.
	 ***************************************************************************************************
	 */
	public ClassLoader getCustomPluginsCategoryClassLoader(CustomPluginCategory category) {
		// An unknown category yields this class's loader, never null.
		ClassLoader result = this.customPluginsCategoryClassLoaderMap.get(category);
		if (result == null) {
			return this.getClass().getClassLoader();
		}
		return result;
	}

	/***************************************************************************************************
	 * Get the plugin configuration root folder.
	 * 
	 * @param operatorCode the code of operator
	 * @param category the category of the plugins
	 * @return the file. If the file can not find by operatorCode and category, the method return null. 
	 ***************************************************************************************************
	 */
	public File getCustomPluginsCategoryOperatorRoot(String operatorCode, CustomPluginCategory category) {
		// The key uses skin code "", so this returns the operator folder and never a skin folder.
		return this.customPluginsCategoryOperatorSkinFolderMap.get(new CustomPluginSelector(operatorCode, category));
	}

	/***************************************************************************************************
	 * Get the plugin skin configuration root folder.
	 * 
	 * @param skinCode the code of skin
	 * @param operatorCode the code of operator
	 * @param category the categor of the plugins
	 * @return the file. If the file can not find by skinCode, operatorCode and category, the method return null. 
	 ***************************************************************************************************
	 */
	public File getCustomPluginsCategoryOperatorSkinRoot(String skinCode, String operatorCode, CustomPluginCategory category) {
		return this.customPluginsCategoryOperatorSkinFolderMap.get(new CustomPluginSelector(skinCode, operatorCode, category));
	}

	
	/***************************************************************************************************
	 * Get the operator codes list contained by the specified category.
	 * 
	 * @param category the categor of the plugin
	 * @return the list of operator code. If no list is found for the category, an empty list is returned. 
	 ***************************************************************************************************
	 */
	public List<String> getCustomPluginsCategoryOperatorCodes(CustomPluginCategory category) {
		// Returns the stored list itself; changes by the caller alter the recorded codes. The
		// empty list for an unknown category is a new one on each call.
		List<String> result = this.pluginCategoryAndOperatorCodesMap.get(new CustomPluginSelector(category));
		if (result == null) {
			return new ArrayList<String>();
		}
		return result;
	}

	/***************************************************************************************************
	 * Get the skin code list contained by the specified category and operator.
	 * 
	 * @param operatorCode operator code
	 * @param category category of the plugin
	 * @return the skin code list. If no list is found, an empty list is returned.
	 ***************************************************************************************************
	 */
	public List<String> getCustomPluginsCategoryOperatorSkinCodes(String operatorCode, CustomPluginCategory category) {
		// Returns the stored list itself, not a copy; an unknown operator gets a fresh empty list.
		List<String> result = this.pluginsCategoryOperatorSkinCodesMap.get(new CustomPluginSelector(operatorCode, category));
		if (result == null) {
			return new ArrayList<String>();
		}
		return result;
	}

	/***************************************************************************************************
	 * Get the single instance
	 * 
	 * @return returns the instance.
	 ***************************************************************************************************
	 */
	public static CustomPluginClassPathResourceManager getInstance() {
		return instance;
	}


}
