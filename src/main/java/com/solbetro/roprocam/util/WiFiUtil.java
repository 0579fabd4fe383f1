/*
 * Static wrappers around WifiManager that check and toggle Wi-Fi, find the connected network name,
 * start a scan and switch to a saved network. getConnectedSSID falls back in steps: first the name
 * from WifiInfo, then, if the platform hides it, the configured network with the same id. For the
 * g_oem_neoline OEM a device version fetched through HttpUtils is then mapped to a fixed name.
 * enadbleNetWork also resets SocketService.isConnected before it switches networks.
 */
package com.solbetro.roprocam.util;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.solbetro.roprocam.service.SocketService;

import x1.Studio.Xml.ParseXml;

import java.util.List;

public class WiFiUtil {
	/**
	 * Check whether the WiFi device on or not.
	 * 
	 * @param context
	 * @return true if WiFi is enabled
	 */
	public static boolean isOpenWifi(Context context) {
		WifiManager wifiManagerObject = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		return wifiManagerObject.isWifiEnabled();
	}

	/**
	 * Open WiFi device (Only WiFi)
	 * 
	 * @param context
	 */
	public static void OpenWifi(Context context) {
		WifiManager wifiManagerObject = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		// Calls setWifiEnabled only when the state differs, and its boolean result is ignored.
		if (!wifiManagerObject.isWifiEnabled())
			wifiManagerObject.setWifiEnabled(true);
	}

	public static void closeWifi(Context context) {
		WifiManager wifiManagerObject = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		if (wifiManagerObject.isWifiEnabled())
			wifiManagerObject.setWifiEnabled(false);
	}

	public static void disconnect(Context context) {
	}

	public static String getConnectedSSID(Context context) {
		WifiManager wifiManagerObject = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		wifiManagerObject.getWifiState();
		WifiInfo wifiInfo = wifiManagerObject.getConnectionInfo();
		// Platform SSIDs usually come wrapped in double quotes, and so does config.SSID, while the
		// version-based names below are plain.
		String ssid = (wifiInfo != null) ? wifiInfo.getSSID() : null;
		LuLog.d("wifiname","ssid is " + (ssid==null?"null":ssid));
		// When the platform hides the name, use the SSID of the configured network with the same
		// network id. With no such network, or no list (Wi-Fi off), no name is found.
		if(ssid != null && ssid.equals("<unknown ssid>")){
			int netId = wifiInfo.getNetworkId();
			ssid = null;
			List<WifiConfiguration> networks = wifiManagerObject.getConfiguredNetworks();
			if(networks != null){
				for(WifiConfiguration config : networks){
					if(config.networkId == netId){
						ssid = config.SSID;
						break;
					}
				}
			}
		}
		LuLog.d("wifiname","ssid is "+(ssid==null?"null":ssid));

		// Runs only when no name was found and g_current_oem is g_oem_neoline. The version text is
		// fetched, parsed, and matched by prefix, and an unmatched prefix leaves ssid null or
		// empty.
		if((ssid == null || ssid.length() == 0) && Utils.g_current_oem == Utils.g_oem_neoline){

			String xmlString = HttpUtils.submitGetData(HttpUtils.getCurrVersion);
			ParseXml parseXml = new ParseXml();
			String version = parseXml.readStringXmlOutString(xmlString);
			if(version.startsWith("S61_")){
				ssid = "Wide_S61";
			}else if(version.startsWith("X75_")){
				ssid = "G_Tech_X75";
			}else if(version.startsWith("X73_")){
				ssid = "G_Tech_X73";
			}

		}
		return ssid;
	}

	/**
	 * 扫描附近的WiFi设备
	 * 
	 */
	public static String SCAN(Context context) {
		WifiManager wifiManagerObject = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		String ret = "";
		wifiManagerObject.startScan();
		return ret;
	}


	/**
	 * isConnected is cleared before the switch so other code stops treating the old socket as
	 * live. Passing true to enableNetwork disables the other configured networks.
	 */
	public static void enadbleNetWork(Context context,int networkId){
		SocketService.isConnected = false;
		WifiManager wifiManagerObject = (WifiManager) context .getSystemService(Context.WIFI_SERVICE);
		wifiManagerObject.enableNetwork(networkId,true);
	}

}
