/*
 * Device info with no members, implementing the SpdtDeviceInfo lookup contract.
 */
package com.yy.mobile.util

class DefaultDeviceInfo : SpdtDeviceInfo
