/*
 * A type with no fields, returned by getChannelUserInfo.
 */
package com.welbelix.fusionsdk.entity;

public class ChannelUserInfo {
}
