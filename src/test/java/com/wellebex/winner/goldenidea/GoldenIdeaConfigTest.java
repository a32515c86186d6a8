/*
 * Opens a login session, then builds the config once under the default app type and once as xnzq.
 * It idles the main looper after each build so any download can finish.
 */
package com.wellebex.winner.goldenidea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.goldenidea.GoldenIdeaItem;
import com.wellebex.winner.network.LoginSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The golden-idea product config: downloaded (reply 303) for app type "xnzq" only, then read. */
@RunWith(RobolectricTestRunner.class)
public class GoldenIdeaConfigTest {
	@Test
	public void xnzqDownloadsAndReadsTheConfig() {
		WinnerApplication app = WinnerApplication.getInstance();
		LoginSession.open(app.getConfigManager().getValue("site_current"));
		GoldenIdeaConfig other = new GoldenIdeaConfig();
		shadowOf(Looper.getMainLooper()).idle();
		// Under the default app type nothing is downloaded, so no config file exists.
		assertFalse(other.getConfigFile().exists());

		app.getSiteConfig().setValue("app_type", "xnzq");
		GoldenIdeaConfig config = GoldenIdeaConfig.getInstance();
		shadowOf(Looper.getMainLooper()).idle();
		// loadConfig reads the downloaded file. For level 2 it gives two items in one service
		// group and none in the other.
		config.loadConfig();
		assertEquals("金点子是为会员提供的投资资讯服务。", config.getIntroduction());
		assertEquals("等级越高，服务越多。", config.getCardFeature());
		Map<String, List<GoldenIdeaItem>> services = config.getServicesByLevel(2);
		assertEquals(2, services.get("资讯").size());
		assertEquals("个股点评", services.get("资讯").get(1).title);
		assertEquals(0, services.get("工具").size());
		assertEquals("金鼎", GoldenIdeaConfig.getLevelName("2"));
	}
}
