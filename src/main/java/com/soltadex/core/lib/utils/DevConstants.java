/*
 * Process-wide switches and values for development, logging, simulated delays and errors, UI
 * variants, environment info and map tiles. All are public static fields that any code can read or
 * overwrite at run time. Several take their starting value from isDevTestBuild,
 * areDevOptionsEnabled, disableExternalModules or the default start coordinates. Java evaluates
 * these once, in declaration order, when the class initializes, so changing a source field later
 * leaves its copies unchanged.
 */
package com.soltadex.core.lib.utils;

public class DevConstants {

	/**
	 * Must stay declared above the fields that copy it. Java rejects a simple-name forward
	 * reference in an initializer, and a qualified one would read the default false.
	 */
	public static boolean isDevTestBuild = false;

	public static boolean enableViewServer = false;
	public static boolean useMapboxMapImpl = true;
	public static boolean useExternalCacheDir = false;

	
	
	/* ------------ Logging related ------------ */
	public static boolean uploadStackDump = false;
	public static boolean dumpNetworkTraffic = false;
	public static boolean dumpNetworkTrafficDetails = false;
	public static boolean fileLoggerLogAlsoToConsole = false;
	public static boolean dumpStateMachineLog = false;
	public static boolean dumpLocSourceDetailsLog = false;
	public static boolean dumpNmeaCoordsStatusLog = false;
	public static boolean dumpNmeaRawIncomingLines = false;
	public static boolean dumpLocSourceNewLocLog = false;
	public static boolean dumpS2DMTraffic = false;
	public static boolean logTransitionEnd = false;
	public static boolean dumpMemoryLogOnPause = false;

	/**
	 * Copies isDevTestBuild at class initialization only, so setting isDevTestBuild at run time
	 * does not turn the file logger on.
	 */
	public static boolean enableFileLogger = isDevTestBuild;
	
	public static boolean areDevOptionsEnabled = false;
	/**
	 * Same snapshot rule: it follows areDevOptionsEnabled only at initialization, so both start
	 * false.
	 */
	public static boolean autoFillLogonInfo = areDevOptionsEnabled;

	/* ------------ Test errors / Simulation ------------ */
	public static int dummyDiscoveryScenario = 0;

	
	/**
	 * Picks one of two server names by build type; with isDevTestBuild false the second name is
	 * used.
	 */
	public static String configServerName = isDevTestBuild ? "as1.server.example" : "as2.server.example";
	public static boolean mapOption1 = false;
	
	/**
	 * Default start coordinates, one pair per build type. With isDevTestBuild false, the second
	 * value of each pair applies.
	 */
	public static double defStartLatitude = (isDevTestBuild ? 42.694821 : 42.6850337);
	public static double defStartLongitude = (isDevTestBuild ? 23.321775 : 23.3189953);

	public static boolean acceptFirstLSBNoMatterWhatItIs = false;

	public static long serverGMTTimeOffsetFromElapsedRealtime = 0L;

	public static boolean forceDriverEpaymentCapabilities = false;

	
	
	/* ------------ Misc Development ------------ */
	public static boolean ignoreNoServiceError = false;
	public static boolean doAnimateMenu = false;
	public static boolean disableNoConnectionDialogs = isDevTestBuild;
	public static boolean inject_OVER_QUERY_LIMIT = false;
	public static boolean disableNewLangSelector = false;
	public static boolean showNewInroScreens = false;
	public static boolean hideEpaymentStatusIcon = isDevTestBuild;

	public static boolean disableExternalModules = false;
	/**
	 * Copies disableExternalModules at initialization, so both start false and do not move
	 * together afterwards.
	 */
	public static boolean debugExModules = disableExternalModules;

	public static boolean showS2DMDebugInfo = false;
	public static boolean showLocSourceDebugInfo = false;
	public static boolean showResolveDebugInfo = false;
	
	/**
	 * Environment descriptors held as strings. Most start as "N/A" and env_capabilities starts
	 * empty, so readers may see those values until they are replaced.
	 */
	public static String env_app_build = "850";
	public static String env_app_code = "9001"; 
	public static String env_branding_code = "N/A"; 
	public static String env_distributor_code = "N/A";
	public static String env_app_lang = "N/A";
	public static String env_app_version = "N/A";
	public static String env_protocol_version = "7";
	public static String env_server_name = "N/A";
	public static String env_capabilities = "";

	public static String env_lib_ux1_build = "x490_v21";
	public static String env_geolocation_lang = "en";
	
	public static boolean useHardcodedDNSResolving = false;

	
	public static boolean showMapAreaRedPanels = false;
	
	
	/* ------------ Force UX related ------------ */
	public static boolean env_is_ux1 = false;
	public static boolean env_is_ux2 = false;
	public static boolean env_is_ux3 = false;

	public static String env_def_fixed_geosearch_lang = "bg";
	public static String env_def_geosearch_country_name = "Bulgaria";


	
	/* *************** */
	/* Payment section */
	/* *************** */
	public static boolean simulatePaymentInfoErrors = false;
	/* **************************** */
	/* Global services              */
	/* **************************** */
	public static boolean updateGlobalServicesDelays = false;
	public static boolean updateGlobalServicesErrors = false;
	
	/* **************************** */
	/* Update driver stats          */
	/* **************************** */
	public static boolean updateDriversStatsDelays = false;
	public static boolean updateDriversStatsErrors = false;
	
	/* *************************** */
	/* Download Voice Messages     */
	/* *************************** */
	public static boolean downloadVoiceMessagesDelays = false;
	public static boolean downloadVoiceMessagesErrors = false;
	
	/* **************************** */
	/* Add simulation network delay */
	/* **************************** */
	public static boolean simulateNetworkDelays = false;
	public static boolean simulateNetworkErrors = false;
	public static boolean addGeoOperationsErrors = false;
	public static boolean addGeoOperationsDelays = false;

	public static boolean useOnlyFirstService = false;
	public static boolean useMapboxMoveInsteadOfAnimate = false;
	
	public static boolean enableLogonServerSelector = false;

	/* MapEditMode */
	public static boolean debugMapEditMode = false;
	public static boolean debugMapEditModeThrowables = false;


	
	public static boolean damageTaxiPosition = false;

	public static boolean useVisualConfigFromBetaServer = false;

	/**
	 * Each of these three fields holds its own MemoryLoggerHelper, separate from the instance
	 * returned by MemoryLoggerHelper.getLogger(). Each workflow's entries therefore build up in a
	 * distinct buffer until that logger is flushed.
	 */
	public static LoggerHelper debugFacebookLogger = new com.soltadex.core.lib.utils.MemoryLoggerHelper();
	public static LoggerHelper debugProxyActivityWorkflowLogger = new com.soltadex.core.lib.utils.MemoryLoggerHelper();
	public static LoggerHelper debugOrderWorkflowLogger = new com.soltadex.core.lib.utils.MemoryLoggerHelper();
	public static boolean debugDiscoveryProcess = false;
	public static boolean debugAddressSearchSufixes = false;
	public static boolean debugGeoRequests = false;
	public static boolean debugGeoResults = false;
	public static boolean debugGeoResultsDetails = false;
	/**
	 * Counters starting at zero, shared through these static fields.
	 */
	public static int counterTotalLsb = 0;
	public static int counterAcceptedLsb = 0;
	public static int counterTotalGeoRequest = 0;
	public static boolean ignoreLocSourceAndroidApiNetwork = false;
	public static boolean ignoreLocSourceAndroidApiGPS = false;
	public static boolean ignoreLocSourceGooglePlay = false;
	public static boolean ignoreLocSourceUseKnownLocations = false;
	public static boolean ignoreLocSourceRealLocations = false;
	public static boolean ignoreAudioAndVibrateNotifications = false;
	public static boolean useNewCanceledByUserWorkflowX = true;

	/**
	 * Another isDevTestBuild snapshot, like disableNoConnectionDialogs and hideEpaymentStatusIcon
	 * above and the search-list flag below.
	 */
	public static boolean disableSplashScreenDiscoveryDelay = isDevTestBuild;
	public static boolean addInitialDelay = false;

	public static boolean addS2DMEnterExitDelay = false;

	public static boolean tmpDetectedNeedUpgrade = false;
	public static boolean tmpIsMapAnimating = false;

	public static boolean showDebugInfoInSearchByAddressList = isDevTestBuild;;

	public static boolean workardoundForOrderOnMarketMessages = true;
	public static boolean loadMessagesProperties = false;

	public static boolean useDummyLocation = isDevTestBuild;
	/**
	 * When isDevTestBuild is false, the dummy location falls back to defStartLatitude and
	 * defStartLongitude. Those are initialized earlier in the file, so the fallback reads their
	 * set values rather than zero.
	 */
	public static double dummyLocationLatitude = isDevTestBuild ? 42.7048384 : DevConstants.defStartLatitude;;
	public static double dummyLocationLongitude = isDevTestBuild ? 23.3099306 : DevConstants.defStartLongitude;;

	public static boolean tmpAddLocalWrapper = false;


	public static String devUserName = "dev.user@mail.example";
	public static String devPassword = "<dev-password>";

	public static boolean logWarningForLargeTiles = true;

	public static boolean tileProviderRescaleTileBasedOnScreenDensity = true;

	/**
	 * A tile URL template with {z}, {x} and {y} slots. The zoom limits that follow run from 1 to
	 * 18, with an original tile size of 256 and png as the file format.
	 */
	public static String tileProviderURL = "http://203.0.113.10:8008/{z}/{x}/{y}.png";
	public static int tileProviderMaxZoomLevel = 18;
	public static int tileProviderMinZoomLevel = 1;
	public static String tileProviderMapVersion = "omg2";
	public static int tileProviderOriginalTileSize = 256;
	public static String tileProviderFileFormat = "png";

	
	public static boolean doNotCheckForGooglePlayServices = true;

	/**
	 * These class references start as null, and readers must handle null until they are assigned.
	 */
	public static Class<?> uxconfig_class_TaxiCustomerActivityStartup;
	public static Class<?> uxconfig_class_TaxiCustomerService;
	public static Class<?> uxconfig_class_TaxiCustomerActivityMain;
	public static Class<?> uxconfig_class_TaxiCustomerActivityExternalProxy;
	
}
