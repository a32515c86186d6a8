/*
 * Uses the app-wide manager for changes, then a fresh one built by reload() to see which values
 * were saved.
 */
package com.wellebex.winner.goldenidea;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The runtime settings store: the my-stocks list, and settings that outlive a reload. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
	/**
	 * Builds a new manager on the application and loads its defaults, so only what was saved comes
	 * back.
	 */
	private static ConfigManager reload() {
		ConfigManager manager = new ConfigManager(WinnerApplication.getInstance());
		manager.loadDefaults();
		return manager;
	}

	@Test
	public void myStocksAddAndRemove() {
		ConfigManager manager = WinnerApplication.getInstance().getConfigManager();
		CodeInfo a = new CodeInfo("600000", 4353);
		CodeInfo b = new CodeInfo("000001", 4609);
		manager.addMyStock(a);
		manager.addMyStock(b);
		// Adding a stock twice keeps one entry. Codes come back as code-market strings in the
		// order shown, which is not the order they were added.
		manager.addMyStock(a);
		assertArrayEquals(new String[] {"000001-4609", "600000-4353"}, manager.getMyStockCodes());
		// A code that differs by one digit matches nothing, so removal returns false.
		assertFalse(manager.removeMyStock(new CodeInfo("00001", 4609)));
		assertTrue(manager.removeMyStock(b));
		assertFalse(manager.hasMyStock(b));
		assertTrue(manager.hasMyStock(a));
		assertFalse(manager.removeMyStock(b));
		assertArrayEquals(new String[] {"600000-4353"}, reload().getMyStockCodes());
	}

	@Test
	public void settingsOutliveAReload() {
		ConfigManager manager = WinnerApplication.getInstance().getConfigManager();
		assertEquals("local-trade-server", manager.getValue("site_current"));
		assertEquals(600000, manager.getIntValue("trade_timeinterval"));
		// After the reload, trade_timeinterval set to 30 reads as 30000, while experience_no comes
		// back empty and so does not outlive a reload.
		manager.setValue("trade_timeinterval", "30");
		manager.setValue("experience_no", "8001");
		ConfigManager reloaded = reload();
		assertEquals(30000, reloaded.getIntValue("trade_timeinterval"));
		assertEquals("", reloaded.getValue("experience_no"));
	}
}
