/*
 * String keys used as @Named qualifiers for Guice bindings. A binding and its injection points
 * must use the same constant. Each value equals its constant name except LOGGER_FORMATER.
 */
package com.soltadex.core.lib.guice;

public class GuiceAndroidLibNamedConstants {

    public static final String SERVER_NAME = "SERVER_NAME";
    public static final String SERVER_PORT = "SERVER_PORT";
    public static final String LOGGER_WORKING_DIR = "LOGGER_WORKING_DIR";
    /**
     * The key is "LOGGING_CONSOLE_ENABLED", not "LOGGER_FORMATER".
     */
    public static final String LOGGER_FORMATER = "LOGGING_CONSOLE_ENABLED";

    public static final String ACTIVITY_CONTEXT = "ACTIVITY_CONTEXT";

    /**
     * Whether historical driver position is also sent through S2DM
     */
    public static final String S2DM_SEND_HYSTORICAL_DRIVER_POSITION = "S2DM_SEND_HYSTORICAL_DRIVER_POSITION";

    public static final String THREAD_POOL_TASK_EXECUTOR_SIZE = "THREAD_POOL_TASK_EXECUTOR_SIZE";


}
