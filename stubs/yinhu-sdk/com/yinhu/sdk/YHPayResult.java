/* Stand-in for the channel SDK: a pay result, which the adapter ignores. */
package com.yinhu.sdk;

public class YHPayResult {
}
