/*
 * Lists the four HTTP request methods as an enum.
 */
package com.soltadex.core.lib.api.net;

public enum RequestMethod {
	GET, POST, PUT, DELETE
}
