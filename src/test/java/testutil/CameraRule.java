package testutil;

import com.solbetro.roprocam.util.Utils;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import stub.CameraStub;

/**
 * A stand-in camera for one test: its card is a new temporary folder, its HTTP side runs on a free
 * port that the type's address property names, and Utils.g_deviceType / g_deviceModel say the type.
 * Afterwards the camera stops, every property it set gets its old value and no device is set.
 */
public class CameraRule extends ExternalResource {
	private final String type;
	private final int model;
	private final TemporaryFolder card = new TemporaryFolder();
	private final Map<String, String> saved = new LinkedHashMap<>();
	private CameraStub stub;
	private String host;

	/** type "nvt", "mstar" or "jieli"; the normal model. */
	public CameraRule(String type) {
		this(type, Utils.LuDeviceModel_normal);
	}

	public CameraRule(String type, int model) {
		this.type = type;
		this.model = model;
	}

	@Override
	protected void before() throws Throwable {
		card.create();
		stub = new CameraStub(type, card.getRoot());
		host = "127.0.0.1:" + stub.start(0);
		if ("nvt".equals(type)) {
			set("nvt.host", host);
			Utils.g_deviceType = Utils.LuDeviceType_nvt;
		} else if ("mstar".equals(type)) {
			set("mstar.host", host);
			Utils.g_deviceType = Utils.LuDeviceType_mstar;
		} else {
			set("jieli.http", host);
			Utils.g_deviceType = Utils.LuDeviceType_jieli;
		}
		Utils.g_deviceModel = model;
	}

	@Override
	protected void after() {
		stub.stop();
		for (Map.Entry<String, String> e : saved.entrySet()) {
			if (e.getValue() == null) {
				System.clearProperty(e.getKey());
			} else {
				System.setProperty(e.getKey(), e.getValue());
			}
		}
		Utils.g_deviceType = Utils.LuDeviceType_none;
		Utils.g_deviceModel = Utils.LuDeviceModel_normal;
		card.delete();
	}

	/** nvt: starts the notification socket and points nvt.notify at it. */
	public void startNotify() throws IOException {
		set("nvt.notify", "127.0.0.1:" + stub.startNotify(0));
	}

	/** jieli: starts the control port and points jieli.ctrl at it. */
	public void startCtrl() throws IOException {
		set("jieli.ctrl", "127.0.0.1:" + stub.startCtrl(0));
	}

	public CameraStub stub() {
		return stub;
	}

	/** The camera's card folder. */
	public File card() {
		return card.getRoot();
	}

	/** 127.0.0.1:port of the HTTP side. */
	public String host() {
		return host;
	}

	private void set(String key, String value) {
		if (!saved.containsKey(key)) {
			saved.put(key, System.getProperty(key));
		}
		System.setProperty(key, value);
	}
}
