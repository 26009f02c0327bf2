package com.yy.mobile.uniondif.uiswitchconfig

/**
 * The current flavor's UI switches, from the Spdt lookup.
 */
interface UISwitch
