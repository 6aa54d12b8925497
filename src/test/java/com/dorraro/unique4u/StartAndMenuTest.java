/*
 * Covers the start screen and the menu. MainActivity seeds the table and hands off to the menu.
 * Each menu tile is clicked in a freshly built menu to check the intent it starts or the exit
 * dialog it opens.
 */
package com.dorraro.unique4u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest
{
	/**
	 * The app's own store page, expected from the rate tile, inside the share text and from the
	 * exit dialog's negative button.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.dorraro.unique4u";

	/**
	 * A fresh menu for each click means getNextStartedActivity returns only this tile's intent.
	 */
	private Intent clickTile(int tile)
	{
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(tile).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void startSeedsTheTableOnceAndOpensTheMenu()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(MenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());

		List<String> seeded = new ArrayList<String>();
		// Screens.seed runs MainActivity a second time, yet the table still holds one row per
		// status, each with FAVOURITE "0", so a repeat start adds no rows.
		for (String status : Screens.seed())
		{
			seeded.add(status + "=0");
		}
		assertEquals(seeded, Screens.table());
	}

	@Test
	public void categoryAndSearchTilesOpenTheirScreens()
	{
		assertEquals(CategoryActivity.class.getName(), clickTile(R.id.menu_li1).getComponent().getClassName());
		assertEquals(Search.class.getName(), clickTile(R.id.menu_li2).getComponent().getClassName());
	}

	@Test
	public void moreAppsAndRateUsOpenTheStore()
	{
		Intent more = clickTile(R.id.menu_li3);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.moreapps", more.getDataString());
		assertEquals(STORE, clickTile(R.id.menu_li4).getDataString());
	}

	@Test
	public void shareAppOffersThePromoText()
	{
		Intent chooser = clickTile(R.id.menu_li5);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		// The text is the promo line and the store link, each followed by a blank line.
		assertEquals("Please Download Status for Whatsapp Android Application \n\n" + STORE + " \n\n", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void exitTileAndBackAskBeforeLeaving()
	{
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.menu_li6).performClick();
		Screens.click(Screens.dialog("Exit from Application"), AlertDialog.BUTTON_NEGATIVE);
		// The negative button opens the store page and leaves the menu running.
		assertEquals(STORE, shadowOf(menu).getNextStartedActivity().getDataString());
		assertTrue(!menu.isFinishing());

		// True means the menu consumed the back key and showed the exit dialog instead of closing.
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Screens.click(Screens.dialog("Exit from Application"), AlertDialog.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}
}
