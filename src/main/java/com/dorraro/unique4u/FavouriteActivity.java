/*
 * Lists only the statuses flagged as favourites. onCreate starts LoadStatuses, whose background
 * step selects rows with FAVOURITE = '1', builds Models into datas and posts an Adapter onto the
 * list through runOnUiThread. A cancellable progress dialog is shown before the read and dismissed
 * after it. Toggling a favourite in a row here writes to the table, but this list only changes
 * when the screen is opened again.
 */
package com.dorraro.unique4u;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class FavouriteActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favourite);
		actvt=this;
		lst=(ListView)findViewById(R.id.fav_listview);
		new LoadStatuses().execute();
	}
	
	ListView lst;
	Adapter adapter;
	Activity actvt;
	private ProgressDialog pDialog;
	/**
	 * Handed to the Adapter as its live list once the read finishes.
	 */
	ArrayList<Model> datas = new ArrayList<Model>();
	private static String DBNAME="adjefgh.db";
	int Flag = 0;
	SQLiteDatabase db1=null;
	
	 /**
	  * Runs from the background thread, so the adapter is set through runOnUiThread.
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
	 
	 class LoadStatuses extends AsyncTask<String, String, String> 
	 {

			/**
			 * Before starting background thread Show Progress Dialog
			 * */
			@Override
			protected void onPreExecute() 
			{
				super.onPreExecute();
				pDialog = new ProgressDialog(FavouriteActivity.this);
				pDialog.setMessage("Loading... Please wait...");
				pDialog.setIndeterminate(true);
				pDialog.setCancelable(true);
				pDialog.show();
			}

			/**
			 * getting the favourite statuses from the local database
			 * */
			protected String doInBackground(String... args) 
			{
				try 
				{
				    db1=openOrCreateDatabase(DBNAME,FavouriteActivity.MODE_PRIVATE ,null);
					db1.execSQL("CREATE TABLE IF NOT EXISTS status(ID INTEGER PRIMARY KEY, NAME VARCHAR,FAVOURITE VARCHAR); ");
					// Only rows whose flag is exactly the text '1' match; Adapter writes '1' or
					// '0', and MainActivity seeds '0'.
					Cursor c=db1.rawQuery("SELECT * FROM status WHERE FAVOURITE = '1' ", null);
					if(c!=null)
					{
						if(c.moveToFirst())
						{
							do
							{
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
					// Errors are printed and swallowed, so a failed read leaves an empty screen
					// once the dialog closes.
					System.out.println(e);
				}
				finally
				{
					db1.close();
				}
		        return null;
		    }

			/**
			 * After completing background task Dismiss the progress dialog
			 * **/
			protected void onPostExecute(String file_url) 
			{
					 // dismiss the dialog after getting the favourites
					pDialog.dismiss();
			}
	    }
}
