package com.yy.mobile.util

/**
 * The current flavor's device info, from the Spdt lookup.
 */
interface SpdtDeviceInfo
