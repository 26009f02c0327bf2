/*
 * UI switch set with no members; SpdtTest expects it under HEYTAP.
 */
package com.yy.mobile.uniondif.uiswitchconfig

class DefaultUISwitch : UISwitch
