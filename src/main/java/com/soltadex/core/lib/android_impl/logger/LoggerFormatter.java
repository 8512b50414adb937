/*
 * Base java.util.logging formatter that holds a user name; hasUserName treats null, empty or
 * whitespace-only names as absent.
 */
package com.soltadex.core.lib.android_impl.logger;

import java.util.logging.Formatter;

/**
 * LoggerFormatter, abstract class to keep userName logic
 *
 */
public abstract class LoggerFormatter extends Formatter{

	protected String mUserName = null;
	
	public void setUserName(String pUserName){
		mUserName = pUserName;
	}
	
	public String getUserName(){
		return mUserName;
	}
	
	public boolean hasUserName(){
		return mUserName != null && !"".equals(mUserName.trim());
	}
    
}
