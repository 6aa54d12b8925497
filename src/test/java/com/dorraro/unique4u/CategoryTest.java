/*
 * Drives the category screen through Robolectric. Each test seeds the status table first, and most
 * open the screen through Screens.category, which accepts the licence. They then click parts of a
 * row or idle the main looper, and check the dialog, clipboard, toast or intent that results.
 */
package com.dorraro.unique4u;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest
{
	private List<String> statuses;

	@Before
	public void seed()
	{
		statuses = Screens.seed();
	}

	/**
	 * Builds a fresh view for the row at position and clicks the button inside it, so the test
	 * depends on getView wiring the row's buttons itself.
	 */
	private void row(CategoryActivity category, int position, int button)
	{
		ListView list = category.findViewById(R.id.category_listview);
		list.getAdapter().getView(position, null, list).findViewById(button).performClick();
	}

	@Test
	public void eulaShowsUntilAcceptedAndRefuseCloses()
	{
		CategoryActivity refused = Screens.open(CategoryActivity.class);
		Screens.click(Screens.dialog("License Agreement"), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(refused.isFinishing());

		// Refusing stored nothing, so the dialog shows again on the next open, and accepting keeps
		// the screen open.
		CategoryActivity accepted = Screens.open(CategoryActivity.class);
		AlertDialog eula = Screens.dialog("License Agreement");
		assertTrue(eula.isShowing());
		Screens.click(eula, AlertDialog.BUTTON_POSITIVE);
		assertFalse(accepted.isFinishing());

		Screens.open(CategoryActivity.class);
		// Screens.dialog returns the latest dialog with this title, so getting the same object
		// back proves the third open showed no new one.
		assertSame(eula, Screens.dialog("License Agreement"));
	}

	@Test
	public void listsEveryStatusInTheFontSlidingIn()
	{
		CategoryActivity category = Screens.category();
		ListView list = category.findViewById(R.id.category_listview);
		assertEquals(statuses, Screens.shown(list));
		View row = list.getAdapter().getView(0, null, list);
		// The typeface's family name is the asset path it was loaded from.
		assertEquals("fonts/MTCORSVA.TTF", shadowOf(((TextView) row.findViewById(R.id.list_t1)).getTypeface()).getFontDescription().getFamilyName());
		assertNotNull(row.getAnimation());
	}

	@Test
	public void interstitialLoadsAndShowsFiveSecondsAfterStart()
	{
		long start = SystemClock.uptimeMillis();
		Screens.category();
		// Idles until 4900 ms after the start time, just before the ad is due; the next 200 ms
		// step reaches 5100 ms, past the 5000 ms mark in the test name.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(start + 4900 - SystemClock.uptimeMillis()));
		assertNull(Screens.dialog("Ad"));
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(Screens.dialog("Ad").isShowing());
	}

	@Test
	public void copyPutsTheStatusOnTheClipboard()
	{
		CategoryActivity category = Screens.category();
		row(category, 1, R.id.list_copy);
		ClipboardManager clipboard = (ClipboardManager) category.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(statuses.get(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void forwardOpensMessagingWithTheStatus()
	{
		CategoryActivity category = Screens.category();
		row(category, 2, R.id.list_forward);
		Intent sms = shadowOf(category).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals(statuses.get(2), sms.getStringExtra("sms_body"));
	}

	@Test
	public void shareAndWhatsAppOfferTheStatus()
	{
		CategoryActivity category = Screens.category();
		row(category, 0, R.id.list_share);
		// Both buttons start a chooser, and the send intent sits in its EXTRA_INTENT extra.
		Intent share = shadowOf(category).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		row(category, 0, R.id.list_whatsapp);
		Intent whatsapp = shadowOf(category).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(statuses.get(0), share.getStringExtra(Intent.EXTRA_TEXT));
		// With no package, any app may handle the share, while the second intent is pinned to one
		// package.
		assertNull(share.getPackage());
		assertEquals(statuses.get(0), whatsapp.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("com.whatsapp", whatsapp.getPackage());
	}
}
