/* Stand-in for the channel SDK: its debug-log switch. */
package com.yinhu.sdk;

public class YHLogger {

	public static boolean DEBUG_MODES = false;
}
