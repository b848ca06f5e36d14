/* Stand-in for the channel SDK: an init result, which the adapter ignores. */
package com.yinhu.sdk;

public class InitResult {
}
