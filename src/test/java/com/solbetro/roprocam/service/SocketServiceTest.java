package com.solbetro.roprocam.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.solbetro.roprocam.activity.DeviceSettingActivity;
import com.solbetro.roprocam.util.Commend;
import com.solbetro.roprocam.util.FileUtil;
import com.solbetro.roprocam.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import testutil.CameraRule;
import testutil.Until;
import x1.Studio.Xml.ParseXml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SocketService against the stand-in nvt camera's notification socket. A service that is
 * not destroyed keeps its threads: each test waits until earlier readers are gone.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {
	@Rule
	public CameraRule camera = new CameraRule("nvt");

	private final List<Intent> received = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		endReaders();
		SocketService.stop = false;
		camera.startNotify();
		RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				received.add(intent);
			}
		}, new IntentFilter(SocketService.SOCKER_RCV), Context.RECEIVER_NOT_EXPORTED);
	}

	@After
	public void tearDown() throws Exception {
		endReaders();
		Utils.connectSSID = "";
	}

	/** Ends every receive thread a service left running (they look at stop between connections). */
	private static void endReaders() throws InterruptedException {
		SocketService.stop = true;
		SocketService.isConnected = false;
		Until.holds("receive threads ended", 8000, () -> serviceThreads("SocketReceiveThread").isEmpty());
	}

	/** The service's threads alive now whose class name starts with kind ("" for receive and heartbeat). */
	private static Set<Thread> serviceThreads(String kind) {
		Set<Thread> found = new HashSet<>();
		Thread.getAllStackTraces().forEach((t, stack) -> {
			for (StackTraceElement e : stack) {
				if (e.getClassName().startsWith(SocketService.class.getName() + "$" + kind)) {
					found.add(t);
				}
			}
		});
		return found;
	}

	private boolean heard(String action, String content) {
		for (Intent i : received) {
			if (action.equals(i.getStringExtra("action")) && i.getStringExtra("content").contains(content)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sends xml until it comes back as a broadcast: the service may connect before the stand-in
	 * has listed the new client.
	 */
	private void notifyUntilHeard(String xml) throws InterruptedException {
		long[] last = {0};
		Until.holds("heard " + xml, 5000, () -> {
			if (System.currentTimeMillis() - last[0] > 300) {
				last[0] = System.currentTimeMillis();
				camera.stub().notifyApp(xml);
			}
			return heard("RcvStr", xml);
		});
	}

	@Test
	public void notificationIsBroadcastStatus6ClosesScreenAndServiceReconnects() throws Exception {
		Commend.settingItemMap = new ParseXml().readSettingStrFromXml(FileUtil.readLocalSettingFile());
		ActivityController<DeviceSettingActivity> controller = Robolectric.buildActivity(DeviceSettingActivity.class).setup();
		DeviceSettingActivity screen = controller.get();
		Robolectric.buildService(SocketService.class).create();
		Until.holds("connected", 5000, () -> SocketService.isConnected);

		notifyUntilHeard("<Function><Cmd>3020</Cmd><Status>0</Status></Function>");
		assertFalse(screen.isFinishing());

		controller.pause(); // a picker on top: the screen still hears the camera go
		camera.stub().notifyApp("<Function><Cmd>3020</Cmd><Status>6</Status></Function>");
		Until.holds("screen closed", 5000, screen::isFinishing);
		assertEquals(22, shadowOf(screen).getResultCode());
		assertEquals("AA", shadowOf(screen).getResultIntent().getStringExtra("result"));
		Until.holds("socket closed", 5000, () -> !SocketService.isConnected);

		Until.holds("reconnected", 8000, () -> SocketService.isConnected);
		notifyUntilHeard("<Function><Cmd>3020</Cmd><Status>1</Status></Function>");
	}

	/** Destroying the service ends its two threads and closes the link; a new service connects again. */
	@Test
	public void destroyEndsThreadsAndANewServiceReconnects() throws Exception {
		Set<Thread> others = serviceThreads("");
		ServiceController<SocketService> service = Robolectric.buildService(SocketService.class).create();
		Set<Thread> threads = new HashSet<>();
		Until.holds("connected, both threads running", 5000, () -> {
			threads.addAll(serviceThreads(""));
			threads.removeAll(others);
			return SocketService.isConnected && threads.size() == 2;
		});

		service.destroy();
		Until.holds("threads ended", 8000, () -> threads.stream().noneMatch(Thread::isAlive));
		assertFalse(SocketService.isConnected);
		Robolectric.buildService(SocketService.class).create();
		Until.holds("reconnected", 5000, () -> SocketService.isConnected);
	}

	@Test
	public void threeEmptyHeartbeatsBroadcastDisconnect() throws Exception {
		// nvt.host a closed port: every heartbeat (5 s apart) comes back empty
		System.setProperty("nvt.host", "127.0.0.1:1");
		Robolectric.buildService(SocketService.class).create();
		Until.holds("connected", 5000, () -> SocketService.isConnected);
		long connected = System.currentTimeMillis();
		Until.holds("disconnect broadcast", 25000, () -> heard("HeartBeat", "disconnect"));
		assertTrue("not before the third miss", System.currentTimeMillis() - connected >= 9000);
	}
}
