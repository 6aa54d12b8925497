package com.dorraro.unique4u;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Starts screens the way the app does and reads what they show. */
final class Screens
{
	/** Starts the app, which seeds the status table; returns races_array, the seeded texts. */
	static List<String> seed()
	{
		return Arrays.asList(Robolectric.buildActivity(MainActivity.class).setup().get().getResources().getStringArray(R.array.races_array));
	}

	/** Builds an activity, runs its AsyncTask and the posts that follow. */
	static <T extends Activity> T open(Class<T> screen)
	{
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		T activity = Robolectric.buildActivity(screen).setup().get();
		background.runAll();
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	/** Opens the category list, accepting the licence agreement if it shows. */
	static CategoryActivity category()
	{
		CategoryActivity activity = open(CategoryActivity.class);
		AlertDialog eula = dialog("License Agreement");
		if (eula != null && eula.isShowing())
		{
			click(eula, AlertDialog.BUTTON_POSITIVE);
		}
		return activity;
	}

	/** The latest shown dialog with this title, or null. */
	static AlertDialog dialog(String title)
	{
		AlertDialog found = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
		{
			if (d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())))
			{
				found = (AlertDialog) d;
			}
		}
		return found;
	}

	static void click(AlertDialog dialog, int button)
	{
		dialog.getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
	}

	static List<String> shown(ListView list)
	{
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
		{
			TextView text = list.getAdapter().getView(i, null, list).findViewById(R.id.list_t1);
			names.add(text.getText().toString());
		}
		return names;
	}

	/** Rows of the status table as "NAME=FAVOURITE". */
	static List<String> table()
	{
		Context context = RuntimeEnvironment.getApplication();
		SQLiteDatabase db = context.openOrCreateDatabase("adjefgh.db", Context.MODE_PRIVATE, null);
		Cursor c = db.rawQuery("SELECT NAME, FAVOURITE FROM status ORDER BY ID", null);
		List<String> rows = new ArrayList<String>();
		while (c.moveToNext())
		{
			rows.add(c.getString(0) + "=" + c.getString(1));
		}
		c.close();
		db.close();
		return rows;
	}
}
