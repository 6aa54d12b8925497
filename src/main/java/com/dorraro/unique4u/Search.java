/*
 * Loads every status row once in onCreate into a list that the adapter takes, then filters that
 * list again after each edit of the search field; the database is open only while loading.
 */
package com.dorraro.unique4u;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists every row of the status table; each change of the text field filters the list through
 * Adapter.filter.
 */
public class Search extends Activity
{
	ListView lst;
	EditText edt;
	Adapter adapter;
	ArrayList<Model> datas = new ArrayList<Model>();
	/**
	 * This is the same file that Screens.table reads the status table from.
	 */
	private static String DBNAME="adjefgh.db";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		lst=(ListView)findViewById(R.id.search_listview);
		edt=(EditText)findViewById(R.id.search_edit);

		SQLiteDatabase db1=openOrCreateDatabase(DBNAME,Search.MODE_PRIVATE ,null);
		// Creating the table when it is absent lets this screen open before seeding and show an
		// empty list instead of failing the query.
		db1.execSQL("CREATE TABLE IF NOT EXISTS status(ID INTEGER PRIMARY KEY, NAME VARCHAR,FAVOURITE VARCHAR); ");
		Cursor c=db1.rawQuery("SELECT * FROM status", null);
		while(c.moveToNext())
		{
			datas.add(new Model(c.getString(c.getColumnIndex("ID")),c.getString(c.getColumnIndex("NAME")),c.getString(c.getColumnIndex("FAVOURITE"))));
		}
		c.close();
		// The rows are already in datas, so the database closes before the adapter is built.
		db1.close();

		adapter = new Adapter(this,datas);
		lst.setAdapter(adapter);
		edt.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s)
			{
				// Runs after every edit, including clearing the field, which the tests show brings
				// back all rows.
				adapter.filter(s.toString());
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			public void onTextChanged(CharSequence s, int start, int before, int count) { }
		});
	}
}
