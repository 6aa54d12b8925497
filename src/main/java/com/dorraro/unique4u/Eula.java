/*
 * Guards the screen that calls show behind a licence dialog, keeping the single accepted flag in a
 * preferences file of its own; once that flag is true, every later call returns at once.
 */
package com.dorraro.unique4u;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * The licence agreement. Shown until it is accepted; accepting is remembered in the app's
 * preferences, refusing closes the screen that asked.
 */
public class Eula
{
	private static final String PREFERENCES_EULA = "eula";
	private static final String PREFERENCE_EULA_ACCEPTED = "eula.accepted";

	public static void show(final Activity activity)
	{
		final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES_EULA, Activity.MODE_PRIVATE);
		// A missing key reads as false, so a fresh install shows the dialog.
		if(preferences.getBoolean(PREFERENCE_EULA_ACCEPTED, false))
		{
			return;
		}
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
		dialogBuilder.setTitle(R.string.eula_title);
		dialogBuilder.setMessage(R.string.eula_text);
		// The dialog cannot close without a button press, so it never ends with the flag unset and
		// the screen still open.
		dialogBuilder.setCancelable(false);
		dialogBuilder.setPositiveButton("Accept", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				preferences.edit().putBoolean(PREFERENCE_EULA_ACCEPTED, true).commit();
			}
		});
		dialogBuilder.setNegativeButton("Refuse", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				activity.finish();
			}
		});
		dialogBuilder.show();
	}
}
