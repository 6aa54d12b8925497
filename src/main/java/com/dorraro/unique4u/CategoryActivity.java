/*
 * Shows every stored status in a list. onCreate starts LoadStatuses, whose background step reads
 * all rows of the status table into datas and then hands the list to an Adapter on the UI thread.
 * Five seconds after creation an interstitial ad is requested, and it is shown as soon as it
 * finishes loading. A progress dialog covers the read from onPreExecute to onPostExecute.
 */
package com.dorraro.unique4u;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class CategoryActivity extends Activity
{
	ListView lst;
	Adapter adapter;
	Activity actvt;
	private ProgressDialog pDialog;
	/**
	 * Filled on the background thread and then given to Adapter as its live list, so
	 * Adapter.filter later clears and refills this same object.
	 */
	ArrayList<Model> datas = new ArrayList<Model>();
	private static String DBNAME="adjefgh.db";
	int Flag = 0;
	SQLiteDatabase db1=null;
	private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
		Eula.show(this);
		
		// The ad request waits 5000 ms. The listener shows the ad from onAdLoaded, so it appears
		// whenever loading ends, even while the list is in use.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				interstitial = new InterstitialAd(CategoryActivity.this);
				   interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				   AdRequest adRequest = new AdRequest.Builder().build();
				   interstitial.loadAd(adRequest);
		    
			    
			    interstitial.setAdListener(new AdListener() {
			     public void onAdLoaded() {
			      displayInterstitial();
			     }
			    });
			}
		}, 5000);
		
		actvt=this;
		lst=(ListView)findViewById(R.id.category_listview);
		
		  new LoadStatuses().execute();
	}
	
	 /**
	  * Called from doInBackground after the read loop has filled datas. The adapter has to be set
	  * on the UI thread, so the work is posted with runOnUiThread.
	  */
	 public void showListFromBackground() 
	    {
		  runOnUiThread(new Runnable() 
	        {
	            public void run() 
	            {
	            	adapter = new Adapter(actvt,datas);
	           		lst.setAdapter(adapter);
	            } 
	        });
	    }
	 
public void displayInterstitial() {
		   // isLoaded keeps show from being called before the ad is ready.
		   if (interstitial.isLoaded()) {
		     interstitial.show();
		   }
		  }
		    
	 class LoadStatuses extends AsyncTask<String, String, String> 
	 {

			/**
			 * Before starting background thread Show Progress Dialog
			 * */
			@Override
			protected void onPreExecute() 
			{
				super.onPreExecute();
				pDialog = new ProgressDialog(CategoryActivity.this);
				pDialog.setMessage("Loading... Please wait...");
				pDialog.setIndeterminate(true);
				pDialog.setCancelable(true);
				pDialog.show();
			}

			/**
			 * getting all statuses from the local database
			 * */
			protected String doInBackground(String... args) 
			{
				try 
				{
				    // The CREATE guard lets the query run on a first launch before the table
				    // exists; an empty table yields no Models and an empty list.
				    db1=openOrCreateDatabase(DBNAME,CategoryActivity.MODE_PRIVATE ,null);
					db1.execSQL("CREATE TABLE IF NOT EXISTS status(ID INTEGER PRIMARY KEY, NAME VARCHAR,FAVOURITE VARCHAR); ");
					Cursor c=db1.rawQuery("SELECT * FROM status", null);
					if(c!=null)
					{
						if(c.moveToFirst())
						{
							do
							{
								// Columns are looked up by name, so their order in the table does
								// not matter; ID is read as text into Model.
								String id = c.getString(c.getColumnIndex("ID"));
								String name = c.getString(c.getColumnIndex("NAME"));
								String fav = c.getString(c.getColumnIndex("FAVOURITE"));
								
								Model status = new Model(id,name,fav);
								datas.add(status);
							}while(c.moveToNext());
						}
						c.close();
					}
					showListFromBackground();
				}
				catch(Exception e)
				{
					// Any exception is only printed. The list may then be partly filled or never
					// set, while onPostExecute still dismisses the dialog.
					System.out.println(e);
				}
				finally
				{
					// The database is closed whether or not the read succeeded.
					db1.close();
				}
		        return null;
		    }

			/**
			 * After completing background task Dismiss the progress dialog
			 * **/
			protected void onPostExecute(String file_url) 
			{
					 // dismiss the dialog after getting all statuses
					pDialog.dismiss();
			}
	    }
}
