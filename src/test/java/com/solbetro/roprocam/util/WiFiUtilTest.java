/*
 * Tests how WiFiUtil.getConnectedSSID names the camera network. When no usable SSID is found, it
 * asks the camera for its version over HTTP and builds a name from it. Each test calls connectedTo
 * to set up the phone's Wi-Fi state through Robolectric's WifiManager shadow. The CameraRule
 * supplies an nvt stub whose version reply the test sets and whose request log it checks.
 */
package com.solbetro.roprocam.util;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.List;

import testutil.CameraRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SSID the app shows for the camera, and the nvt version fallback when the phone hides it. */
@RunWith(RobolectricTestRunner.class)
public class WiFiUtilTest {
	@Rule
	public CameraRule camera = new CameraRule("nvt");
	private Context context;
	private WifiManager wifi;

	@Before
	public void setUp() throws Exception {
		// The OEM selector is a static field, so it is set again before every test to stop other
		// test classes from leaking their value into the expected names.
		Utils.g_current_oem = Utils.g_oem_neoline;
		context = RuntimeEnvironment.getApplication();
		wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	/** The phone reports "<unknown ssid>" and the matching configured network has the given SSID. */
	private void connectedTo(String configuredSsid) {
		WifiConfiguration config = new WifiConfiguration();
		config.SSID = configuredSsid;
		// The id returned by addNetwork links the connection info below to this configuration,
		// which is the only place the SSID is stored.
		int id = wifi.addNetwork(config);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setNetworkId(id);
		shadowOf(wifi).setConnectionInfo(info);
	}

	@Test
	public void noSsidAsksTheCameraVersion() {
		// A configured network with a null SSID leaves nothing to report, so the name must come
		// from the camera version.
		connectedTo(null);
		camera.stub().setVersion("S61_1.0");
		assertEquals("Wide_S61", WiFiUtil.getConnectedSSID(context));
		// The version is fetched with command 3012 on the stub.
		assertTrue(camera.stub().requests().contains("/?custom=1&cmd=3012"));
		camera.stub().setVersion("X75_2.1");
		assertEquals("G_Tech_X75", WiFiUtil.getConnectedSSID(context));
		camera.stub().setVersion("X73_2.1");
		assertEquals("G_Tech_X73", WiFiUtil.getConnectedSSID(context));
		camera.stub().setVersion("NT966X_V1.0");
		// A version such as NT966X_V1.0 gives null, as asserted.
		assertNull(WiFiUtil.getConnectedSSID(context));
	}

	/** The platform gives no list of configured networks, as it may with Wi-Fi off. */
	@Implements(WifiManager.class)
	public static class NoConfiguredNetworks extends ShadowWifiManager {
		@Implementation
		protected List<WifiConfiguration> getConfiguredNetworks() {
			// Returning null instead of an empty list means the configured SSID cannot be looked
			// up.
			return null;
		}
	}

	@Test
	@Config(shadows = NoConfiguredNetworks.class)
	public void noConfiguredNetworkListAsksTheCameraVersion() {
		// Although "CAM_1234" is configured, the shadow hides it, so the version path still runs.
		connectedTo("\"CAM_1234\"");
		camera.stub().setVersion("S61_1.0");
		assertEquals("Wide_S61", WiFiUtil.getConnectedSSID(context));
	}

	@Test
	public void knownSsidIsKeptWithoutAskingTheCamera() {
		// The quotes are part of the stored SSID, as Android keeps it.
		connectedTo("\"CAM_1234\"");
		camera.stub().setVersion("S61_1.0");
		assertEquals("\"CAM_1234\"", WiFiUtil.getConnectedSSID(context));
		// An empty request log proves the camera was never contacted.
		assertTrue(camera.stub().requests().isEmpty());
	}
}
