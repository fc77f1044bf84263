/*
 * Exercises Home for a stored reseller account against the test host's servers: the balance
 * subtitle asked for on each resume, fallback to later servers when earlier ones are down,
 * reseller settings refreshed from the server, and the branding colours and cached images. Each
 * test starts a fresh TestHost with account 6001 of reseller 1001 stored and stops it afterwards.
 * Balances are read from the action bar subtitle, colours by drawing a drawable into a bitmap and
 * sampling its centre pixel.
 */
package com.bratetra.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bonuscalls.orangeplus.R;
import com.bratetra.config.AppConfig;
import com.bratetra.util.HttpUtil;
import com.bratetra.util.PreferenceStore;

import host.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeResellerTest {
	private TestHost host;

	@Before
	public void setUp() throws Exception {
		host = new TestHost();
		// Stored before Home is built, so Home starts with an account rather than opening setup.
		host.storeAccount("1001", "6001", "secret1");
	}

	@After
	public void tearDown() {
		host.stop();
	}

	private static String subtitle(HomeActivity home) {
		CharSequence subtitle = home.getSupportActionBar().getSubtitle();
		// The subtitle stays null until a balance has been shown, so comparisons go through this
		// null-safe string.
		return subtitle == null ? null : subtitle.toString();
	}

	/** Another device of the same user spends some of the balance. */
	private void spend(String amount) throws Exception {
		// Goes straight to server 3 rather than through Home, so Home only sees the lower balance
		// if it asks again; the amount moves to account 6002.
		HttpUtil.getResponse(host.server.url(3) + "method=transfer&apikey=1001&userid=6001&ps=secret1&amount="
				+ amount + "&destination=6002");
	}

	@Test
	public void balanceIsAskedOnEveryResumeAndCutToFiveCharacters() throws Exception {
		// From the starting 12.5, 0.125 leaves 12.375, which Home shows cut to five characters as
		// 12.37; the second spend leaves 12.25.
		spend("0.125");
		ActivityController<HomeActivity> home = host.home();
		TestHost.waitFor(() -> "Bal: €12.37".equals(subtitle(home.get())));

		spend("0.125");
		// Home is only paused and resumed, so the new balance appears only if resuming asks for it
		// again.
		home.pause().resume();
		TestHost.waitFor(() -> "Bal: €12.25".equals(subtitle(home.get())));
	}

	@Test
	public void balanceGoesToTheNextServerAndIsAskedAgainAfterAnOutage() {
		for (int n = 1; n <= 3; n++) {
			host.server.setDown(n, true);
		}
		ActivityController<HomeActivity> home = host.home();
		// Home asks three times as it opens (dial pad, features, resume): three requests to
		// server 1 and two fallbacks, each failure counted once in the shared attempt.
		TestHost.waitFor(() -> home.get().attempt == 6);
		// With every server failing no balance is set, so the subtitle is still null.
		assertNull(subtitle(home.get()));

		// Back later, server 1 still down: the balance comes from server 2.
		host.server.setDown(2, false);
		host.server.setDown(3, false);
		// Server 1 still fails, so this request falls back to server 2, which answers with the
		// untouched 12.5.
		home.pause().resume();
		TestHost.waitFor(() -> "Bal: €12.5".equals(subtitle(home.get())));
	}

	@Test
	public void newerSettingsOfTheServerAreStoredOnResume() {
		host.server.setReseller("1001", "version", "2");
		host.server.setReseller("1001", "server", "sip3.reseller.test");
		// The stored profile reaches version 2 only if Home fetched the reseller settings and
		// saved them; the new server host and the toast are checked after that.
		host.home();
		TestHost.waitFor(() -> "2".equals(PreferenceStore.getResellerProfile(host.app).getVersion()));
		assertEquals("sip3.reseller.test", PreferenceStore.getResellerProfile(host.app).getServer());
		assertEquals("Updating Settings", ShadowToast.getTextOfLatestToast());
	}

	private static int pixel(Drawable drawable, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		drawable.draw(new Canvas(bitmap));
		// Samples the centre, e.g. (50, 20) for the 100 x 40 action bar, so edges of the drawable
		// do not decide the result.
		return bitmap.getPixel(width / 2, height / 2);
	}

	private static int logoPixel(HomeActivity home) {
		// Fails with ClassCastException unless the home icon holds a BitmapDrawable.
		Bitmap logo = ((BitmapDrawable) ((ImageView) home.findViewById(android.R.id.home)).getDrawable()).getBitmap();
		return logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 2);
	}

	/** Scaling may move a channel by a few steps. */
	private static void assertColour(int expected, int actual) {
		// Checks blue, green and red (shifts 0, 8, 16) and ignores alpha; expected 0x3F51B5
		// against 0xFF4052B3 differs by 2, 1 and 1 steps and passes, while a channel 9 steps off
		// fails with the actual colour as message.
		for (int shift = 0; shift < 24; shift += 8) {
			assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) <= 8);
		}
	}

	/**
	 * The host decodes a file read through Drawable.createFromPath without its pixels, so the
	 * drawable is known by the size of the cached image (the placeholder logo is 48 wide).
	 */
	private static void assertCached(String path, Drawable shown) {
		Bitmap cached = BitmapFactory.decodeFile(path);
		Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
		assertEquals(cached.getWidth(), bitmap.getWidth());
		assertEquals(cached.getHeight(), bitmap.getHeight());
	}

	@Test
	public void brandingShowsTheResellersLookAndKeepsItsImagesInTheCache() throws Exception {
		AppConfig.brandingEnabled = true;
		// Opaque alpha with the colour taken from the low 24 bits of the image path's hash; the
		// drawn background must match it exactly, without the tolerance of assertColour.
		int background = 0xFF000000 | ("/background.png".hashCode() & 0xFFFFFF);
		HomeActivity home = host.home().get();
		File cache = host.app.getCacheDir();
		// Both images must be written to the cache directory before the look is checked, and the
		// second start depends on them being there.
		TestHost.waitFor(() -> new File(cache + "/logo.png").exists() && new File(cache + "/background.png").exists());
		assertEquals("Reseller Test", home.getSupportActionBar().getTitle());
		int barId = home.getResources().getIdentifier("action_bar_container", "id", "android");
		// The bar colour is compared exactly; only the scaled logo gets a tolerance.
		assertEquals(0xFF3F51B5, pixel(home.findViewById(barId).getBackground(), 100, 40));
		assertColour(0x3F51B5, logoPixel(home));
		assertEquals(background, pixel(home.backgroundView.getBackground(), 32, 32));
		assertEquals(AppConfig.darkThemeId, AppConfig.themeResId);

		// Next start: the images server is gone, the reseller now has the light theme.
		AppConfig.imageBaseUrl = host.server.imageBaseUrl() + "gone/";
		host.server.setReseller("1001", "theme", "light");
		host.storeAccount("1001", "6001", "secret1");
		home = host.home().get();
		assertCached(cache + "/logo.png", ((ImageView) home.findViewById(android.R.id.home)).getDrawable());
		assertCached(cache + "/background.png", home.backgroundView.getBackground());
		assertEquals(AppConfig.lightThemeId, AppConfig.themeResId);
		TextView digits = home.getSupportFragmentManager().findFragmentByTag("INPUT").getView()
				.findViewById(R.id.digitsText);
		// The light theme also shows in the dial pad's digits, drawn in black.
		assertEquals(Color.BLACK, digits.getCurrentTextColor());
	}
}
