package com.solbetro.jieli.stream.dv.running2.util;

/**
 * Receives the result of a request made for an object of type T.
 */
public interface OnRequestListener<T> {
	void onRequest(T data);
}
