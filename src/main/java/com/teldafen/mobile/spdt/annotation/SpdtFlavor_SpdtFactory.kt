/*
 * Creates the SpdtFlavor value, which here is always a new HEYTAP.
 */
package com.teldafen.mobile.spdt.annotation

import com.teldafen.mobile.spdt.SpdtExpectToActualFactory

@SpdtKeep
class SpdtFlavor_SpdtFactory : SpdtExpectToActualFactory<SpdtFlavor> {
  override fun create(): SpdtFlavor {
    return HEYTAP()
  }
}
