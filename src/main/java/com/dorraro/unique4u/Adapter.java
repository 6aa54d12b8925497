/*
 * Backs a ListView with status rows read from the local SQLite table status. Each row shows a
 * Model's name in a bundled script font and offers copy, SMS, favourite toggle, share and
 * package-targeted share actions. The constructor takes the caller's list as the shown list and
 * keeps a copy of every item, so filter can rebuild the shown list from the full set after each
 * query. Favourite clicks write straight to the same database file the list screens read, so those
 * screens see the change when they query the table again.
 */
package com.dorraro.unique4u;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Adapter extends BaseAdapter {
	private Activity activity;
	private List<Model> data;
	private static LayoutInflater inflater = null;
	List<String> arrayList;
	private ArrayList<Model> arraylist;
	String cat;
	ImageView icon_fav;
	private static String DBNAME="adjefgh.db";
	SQLiteDatabase db1=null;
	List<String> mOriginalValues;
	private ArrayList<Model> mOriginalValues1;

	/**
	 * data is the caller's own list, which filter clears and refills; arraylist is a separate copy
	 * of every item given here and is the source that filter picks from.
	 */
	public Adapter(Activity a, List<Model> items) {
		activity = a;
		this.data = items;
		this.arraylist = new ArrayList<Model>();
		this.arraylist.addAll(data);
	}

	/**
	 * Counts the items currently shown after filtering, not the full copy.
	 */
	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	 @SuppressLint("NewApi")
		 @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public View getView(int position, View convertView, ViewGroup parent) {
		 if(convertView == null)
	            inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        View vi = inflater.inflate(R.layout.list, null);
	        TextView t1 = (TextView)vi.findViewById(R.id.list_t1);
	        LinearLayout copy = (LinearLayout)vi.findViewById(R.id.list_copy);
	        LinearLayout forward = (LinearLayout)vi.findViewById(R.id.list_forward);
	        LinearLayout fav = (LinearLayout)vi.findViewById(R.id.list_favourite);
	        LinearLayout share = (LinearLayout)vi.findViewById(R.id.list_share);
	        LinearLayout whatsapp = (LinearLayout)vi.findViewById(R.id.list_whatsapp);
	         icon_fav = (ImageView)vi.findViewById(R.id.iconn_fav);
	        // keep this row's icon, the field is overwritten by later rows
	        final ImageView rowIcon = icon_fav;
	        // position indexes data, the filtered list, so it stays in step with getCount.
	        Model status = data.get(position);
	        final String name= status.getName();
	        final String favourite= status.getFav();
	        // The font is loaded from the app's assets each time a row is built.
	        final Typeface tf=Typeface.createFromAsset(activity.getAssets(), "fonts/MTCORSVA.TTF");
	        t1.setTypeface(tf, Typeface.BOLD);
	        t1.setText(name);
	        
	        copy.setOnClickListener(new View.OnClickListener() {
				@SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.HONEYCOMB)
				@Override
				public void onClick(View arg0) {
					// Below API 11 only the older text ClipboardManager exists; from then on the
					// text is stored as a plain-text ClipData.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
						android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
						clipboard.setText(name);
						Toast.makeText(activity.getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();

				    } else {
				    	android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
				        android.content.ClipData clip = android.content.ClipData.newPlainText("text to clip", name);
				        Toast.makeText(activity.getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
				        clipboard.setPrimaryClip(clip);
				    }
				}
			});
	        
	        forward.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The sms_body extra pre-fills the message text in whichever messaging app
					// handles this type.
					Intent sendIntent = new Intent(Intent.ACTION_VIEW);
					sendIntent.putExtra("sms_body", name); 
					sendIntent.setType("vnd.android-dir/mms-sms");
					activity.startActivity(sendIntent);
				}
			});
	        
	        fav.setOnClickListener(new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View v) {
					// The database is opened on every click and closed right after. The CREATE
					// guard lets the UPDATE run even if the table was never made, in which case it
					// matches zero rows.
					db1=activity.openOrCreateDatabase(DBNAME,activity.MODE_PRIVATE ,null);
					db1.execSQL("CREATE TABLE IF NOT EXISTS status(ID INTEGER PRIMARY KEY, NAME VARCHAR,FAVOURITE VARCHAR); ");
					// The row's FAVOURITE flips in the table: '0' becomes '1', anything else '0'.
					db1.execSQL("UPDATE status SET FAVOURITE = ? WHERE ID = ?", new Object[] { favourite.equals("0") ? "1" : "0", status.getId() });
					db1.close();
					// The icon choice uses the flag captured when the row was built, not the value
					// just written; a flag other than '0' or '1' leaves the icon as it is.
					if(favourite.equals("0"))
					{
						
						rowIcon.setImageResource(R.drawable.ic_launcher);
					}
					else if(favourite.equals("1"))
					{
						rowIcon.setImageResource(R.drawable.icon_fav);
					}
				}
			});
	        
	        share.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_TEXT, name);
					// createChooser makes the system ask for a target app each time, even when a
					// default has been set.
					activity.startActivity(Intent.createChooser(shareIntent, "Share with"));
				}
			});
	        
	        whatsapp.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent waIntent = new Intent(Intent.ACTION_SEND);
					waIntent.setType("text/plain");
					// setPackage limits the send to that one installed package, so the chooser
					// lists only that app.
					waIntent.setPackage("com.whatsapp");
					if (waIntent != null) {
					    waIntent.putExtra(Intent.EXTRA_TEXT, name);
					    activity.startActivity(Intent.createChooser(waIntent, "Share with"));
					} else {
						Toast.makeText(activity.getApplicationContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
					}
				}
			});
	        
	        // Setting a listener, even an empty one, makes the row clickable, so taps on it are
	        // consumed by the row and not passed to the ListView's item-click handling.
	        vi.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {	}});
	        // Each row plays the right2left animation whenever getView builds it, including while
	        // scrolling.
	        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.right2left);
	        vi.startAnimation(animation);
	        return vi;
	}
	
	/**
	 * Rebuilds data from the full copy. An empty query restores every item; otherwise an item
	 * stays when its name contains the query ignoring case, e.g. 'Love' keeps 'I love you'. Both
	 * sides are uppercased before the compare. notifyDataSetChanged makes the ListView call
	 * getCount and getView again.
	 */
	public void filter(String charText) {
	        charText = charText.toLowerCase(Locale.getDefault());
	        data.clear();
	        if (charText.length() == 0) {
	        	data.addAll(arraylist);
	        } else {
	            for (Model status : arraylist) {
	                if (status.getName().toUpperCase().contains(charText.toUpperCase())) {
	                	data.add(status);
	                }
	            }
	        }
	        notifyDataSetChanged();
	    }
}
