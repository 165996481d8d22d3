/*
 * Creates a class-level java.util.logging logger named after the fully qualified class name.
 */
package com.zoho.wms.common;

import java.util.logging.Logger;

public class CommonUtil {
	private static Logger logger=Logger.getLogger(CommonUtil.class.getName());
	
}
