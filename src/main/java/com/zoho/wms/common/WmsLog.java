/*
 * Writes an info message about a closed websocket, and does nothing while the static logger is
 * null.
 */
package com.zoho.wms.common;

import java.util.logging.Logger;

public class WmsLog {
	private static Logger logger=null;
	public static void logConnectionClosed(){
		if(logger != null) {
		logger.info("websocket connection closed");
		}
	}
}
