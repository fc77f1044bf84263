package host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.ContactsContract;

import com.bratetra.config.AppConfig;
import com.bratetra.model.ResellerProfile;
import com.bratetra.model.UserProfile;
import com.bratetra.ui.base.HomeActivity;
import com.bratetra.ui.dialpad.DialInputFragment;
import com.bratetra.util.HttpUtil;
import com.bratetra.util.PreferenceStore;
import com.google.gson.Gson;
import com.orangeplus.zimtelksa.service.SipService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the tests: the controller stand-in on a loopback port with AppConfig pointed
 * at it, the contacts stand-in, the SIP service handed to bindService, and the manifest's
 * permissions granted as a user would.
 */
public final class TestHost {
	public final Application app = RuntimeEnvironment.getApplication();
	public final ControllerServer server;
	public final SipService sip;

	public TestHost() throws Exception {
		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
				PackageManager.GET_PERMISSIONS);
		shadowOf(app).grantPermissions(info.requestedPermissions);
		try (InputStream in = TestHost.class.getResourceAsStream("/controller.json")) {
			server = ControllerServer.start(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		AppConfig.serverUrl1 = server.url(1);
		AppConfig.serverUrl2 = server.url(2);
		AppConfig.serverUrl3 = server.url(3);
		AppConfig.imageBaseUrl = server.imageBaseUrl();
		AppConfig.brandingEnabled = false;
		AppConfig.themeResId = AppConfig.darkThemeId;
		DialInputFragment.registered = false;
		ContactsStandIn.clear();
		Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
		sip = Robolectric.buildService(SipService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, SipService.class),
				sip.onBind(new Intent(app, SipService.class)));
	}

	public void stop() {
		server.stop();
	}

	/**
	 * Runs the main looper until the condition holds (network answers arrive on their own threads);
	 * the looper's clock moves on with the wait, so delayed posts (the splash's) run too.
	 */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Stores the reseller's settings and the user as a finished setup leaves them. */
	public void storeAccount(String brand, String userid, String password) throws Exception {
		PreferenceStore.saveResellerProfile(app, new Gson().fromJson(HttpUtil.getResponse(
				server.url(1) + "method=getsettings&apikey=" + brand), ResellerProfile.class));
		UserProfile user = new UserProfile();
		user.setUserid(userid);
		user.setPassword(password);
		PreferenceStore.saveUserProfile(app, user);
	}

	/** Launches the app and follows the splash to Home. */
	public ActivityController<HomeActivity> home() {
		Activity splash = launch().get();
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		return next(splash);
	}

	/** Starts the app as the launcher does: the manifest's launch intent. */
	public ActivityController<Activity> launch() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return start(launch);
	}

	/** Builds and resumes the activity an intent names, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> start(Intent intent) {
		assertNotNull("no activity started", intent);
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
			shadowOf(Looper.getMainLooper()).idle();
			return controller;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The next activity the given one started, built and resumed. */
	public static <T extends Activity> ActivityController<T> next(Activity from) {
		return start(shadowOf(from).getNextStartedActivity());
	}
}
