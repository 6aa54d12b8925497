/*
 * Start-up screen that seeds the status table once and then hands over to MenuActivity. check sets
 * Flag to 1 when the table already has at least one row. Otherwise onCreate inserts each string of
 * the races_array resource with FAVOURITE set to '0'. Either way it starts the menu and finishes
 * itself, so pressing back in the menu does not return here.
 */
package com.dorraro.unique4u;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

public class MainActivity extends Activity 
{
	SQLiteDatabase db1=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		check();
		
		if(Flag == 0)
		{
			String[] statuses=getResources().getStringArray(R.array.races_array);
			
			// insert opens and closes the database once per string and runs one INSERT each time;
			// SQLite assigns each ID.
			for(int i=0;i<statuses.length;i++)
			{
				insert(statuses[i]);
			}
			Intent i = new Intent(MainActivity.this,MenuActivity.class);
			startActivity(i);
			MainActivity.this.finish();
		}
		else
		{
			Intent i = new Intent(MainActivity.this,MenuActivity.class);
			startActivity(i);
			MainActivity.this.finish();
		}
	}
	
	private ProgressDialog pDialog;
	int Flag = 0;
	private static String DBNAME="adjefgh.db";
	
	public void insert(String name)
	{
		
		db1=openOrCreateDatabase(DBNAME,MainActivity.MODE_PRIVATE ,null);
        db1.execSQL("CREATE TABLE IF NOT EXISTS status(ID INTEGER PRIMARY KEY, NAME VARCHAR,FAVOURITE VARCHAR); ");
		db1.execSQL("INSERT INTO status(NAME,FAVOURITE)  VALUES (?,'0');", new Object[] { name });
		db1.close();
		
	}
	
	/**
	 * Flag becomes 1 only when moveToFirst finds a row. An empty table, or an exception that is
	 * printed and swallowed, leaves Flag at its initial 0, so seeding runs.
	 */
	public void check()
	{
		try 
		{
				db1=openOrCreateDatabase(DBNAME,MainActivity.MODE_PRIVATE ,null);
				db1.execSQL("CREATE TABLE IF NOT EXISTS status(ID INTEGER PRIMARY KEY, NAME VARCHAR,FAVOURITE VARCHAR); ");
				Cursor c=db1.rawQuery("SELECT * FROM status", null);
				if(c!=null)
				{
					if(c.moveToFirst())
					{
						do
						{
							c.getString(c.getColumnIndex("NAME"));
						}while(c.moveToNext());
						Flag = 1;
					}
					c.close();
				}
				else
				{
					Flag = 0;
				}
		}
		catch(Exception e)
		{
			System.out.println(e);
		}
		finally
		{
			db1.close();
		}
	}
}
