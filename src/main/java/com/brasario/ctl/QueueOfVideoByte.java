package com.brasario.ctl;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * H.264 frames waiting to be decoded, oldest first. The native side's thread adds, liveRtsp's
 * sender thread polls; both may run at once.
 */
public class QueueOfVideoByte {
	private final ConcurrentLinkedQueue<byte[]> queue = new ConcurrentLinkedQueue<byte[]>();

	public void add(byte[] data) {
		queue.add(data);
	}

	/** The oldest frame, removed from the queue, or null when it is empty. */
	public byte[] poll() {
		return queue.poll();
	}

	public boolean isEmpty() {
		return queue.isEmpty();
	}

	public void clear() {
		queue.clear();
	}
}
