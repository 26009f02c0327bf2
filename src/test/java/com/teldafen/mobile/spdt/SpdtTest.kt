/*
 * Checks Spdt's per-flavor lookup under HEYTAP. Contracts with a HEYTAP actual resolve to that
 * class, and each other contract checked here resolves to its Default class.
 */
package com.teldafen.mobile.spdt

import com.teldafen.mobile.spdt.annotation.HEYTAP
import com.yy.mobile.config.LogPathGetter
import com.yy.mobile.config.OPLogPathGetter
import com.yy.mobile.ui.widget.listenkeyboard.DefaultKeyboardListenerLayout
import com.yy.mobile.ui.widget.listenkeyboard.SpdtKeyboardListenerLayout
import com.yy.mobile.uniondif.AppIdConfig
import com.yy.mobile.uniondif.HiidoReportFilterConfig
import com.yy.mobile.uniondif.appidconfig.DefaultAppIdConfig
import com.yy.mobile.uniondif.hiidofilterconfig.DefaultHiidoFilterConfig
import com.yy.mobile.uniondif.uiswitchconfig.DefaultUISwitch
import com.yy.mobile.uniondif.uiswitchconfig.UISwitch
import com.yy.mobile.util.HeyTapDeviceInfo
import com.yy.mobile.util.SpdtDeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SpdtTest {

    @Test
    fun heytapFlavorGetsItsActualClasses() {
        // The rest of the test assumes the build runs as HEYTAP, so under any other flavor it
        // fails at this line.
        assertTrue(Spdt.currentFlavor() is HEYTAP)
        val logPath = Spdt.of(LogPathGetter::class.java)
        // The MEIPAI getter and the VIVO/ANCHORVIVO getter are both passed over, since neither
        // SpdtActual list includes HEYTAP.
        assertTrue(logPath is OPLogPathGetter)
        assertEquals("oppoyy", logPath.logPath)
        // HeyTapDeviceInfo is declared SpdtActual for HEYTAP, so it is chosen over
        // DefaultDeviceInfo.
        assertTrue(Spdt.of(SpdtDeviceInfo::class.java) is HeyTapDeviceInfo)
        assertTrue(Spdt.of(AppIdConfig.AppIds::class.java) is DefaultAppIdConfig)
        assertTrue(Spdt.of(UISwitch::class.java) is DefaultUISwitch)
        assertTrue(Spdt.of(SpdtKeyboardListenerLayout::class.java) is DefaultKeyboardListenerLayout)
        assertTrue(Spdt.of(HiidoReportFilterConfig.ReportFilter::class.java) is DefaultHiidoFilterConfig)
    }
}
