/*
 * Keyboard listener layout with no members; SpdtTest expects it under HEYTAP.
 */
package com.yy.mobile.ui.widget.listenkeyboard

class DefaultKeyboardListenerLayout : SpdtKeyboardListenerLayout
