/*
 * Stand-in for the camera maker's jieli device SDK, which is not served: the callback that tells
 * the caller how a request to the device went.
 */
package com.jieli.lib.dv.control.connect.response;

/**
 * Answer to one request sent to the device.
 */
public interface SendResponse {

	/**
	 * @param code 0 when the device took the request, -1 when no device is connected
	 */
	void onResponse(Integer code);
}
