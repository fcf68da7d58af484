/*
 * Launches AndroidLauncher under Robolectric and checks its layout, its interstitial pacing and
 * its back button dialog. Each test starts from a new activity taken through the full create,
 * start and resume lifecycle.
 */
package com.car.racedont.android;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.google.android.gms.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts AndroidLauncher under Robolectric; a shadow stands in for the GPU check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.GpuStandIn.class)
public class AndroidLauncherTest {
	/**
	 * Robolectric swaps this in for AndroidGraphics.checkGL20, so the libGDX backend accepts the
	 * emulated device as having GL ES 2.0.
	 */
	@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics")
	public static class GpuStandIn {
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

	@Test
	public void startShowsGameWithBannerAtBottom() {
		ViewGroup content = launcher.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		assertEquals(2, layout.getChildCount());
		AdView banner = (AdView) layout.getChildAt(1);
		// A non-null request shows that loadAd was called on the banner.
		assertNotNull(banner.request);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_LEFT]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
	}

	@Test
	public void everyThirdRequestShowsAtMostFive() {
		launcher.showOrLoadInterstital();
		launcher.showOrLoadInterstital();
		assertEquals(0, launcher.interstitialShownCount);
		launcher.showOrLoadInterstital();
		assertEquals(1, launcher.interstitialShownCount);
		for (int i = 0; i < 30; i++) launcher.showOrLoadInterstital();
		// If every third call showed an ad, 33 calls would show 11, so a count of 5 shows a cap.
		assertEquals(5, launcher.interstitialShownCount);
	}

	@Test
	public void backAsksAndOnlyQuitFinishes() {
		launcher.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Pressing back alone only asks; the activity keeps running.
		assertFalse(launcher.isFinishing());
		ViewGroup content = dialog.findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
		assertTrue(launcher.isFinishing());
		assertFalse(dialog.isShowing());
	}
}
