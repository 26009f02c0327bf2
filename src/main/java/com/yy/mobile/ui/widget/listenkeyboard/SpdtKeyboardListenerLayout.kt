package com.yy.mobile.ui.widget.listenkeyboard

/**
 * The current flavor's keyboard listener layout, from the Spdt lookup.
 */
interface SpdtKeyboardListenerLayout
