/*
 * Main menu in which six LinearLayouts act as buttons. They open the full list, the search screen
 * or store pages, share an app link as plain text, or show an exit dialog. The exit button and the
 * back key build the same dialog: 'Later' finishes the activity, and 'Rate US' opens the store
 * page and leaves the menu open. onKeyDown returns true for back, so the activity closes only
 * through that dialog.
 */
package com.dorraro.unique4u;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

public class MenuActivity extends Activity 
{
	/**
	 * Bound by id in onCreate; the layout must contain menu_li1 to menu_li6, or findViewById
	 * returns null and setOnClickListener throws.
	 */
	LinearLayout cat,search,moreapp,rateus,shareapp,exit;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		cat=(LinearLayout)findViewById(R.id.menu_li1);
		search=(LinearLayout)findViewById(R.id.menu_li2);
		moreapp=(LinearLayout)findViewById(R.id.menu_li3);
		rateus=(LinearLayout)findViewById(R.id.menu_li4);
		shareapp=(LinearLayout)findViewById(R.id.menu_li5);
		exit=(LinearLayout)findViewById(R.id.menu_li6);
		
		cat.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
			   Intent i = new Intent(MenuActivity.this,CategoryActivity.class);
			   startActivity(i);
			}
		});
		
		search.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
			   Intent i = new Intent(MenuActivity.this,Search.class);
			   startActivity(i);
			}
		});
		
		moreapp.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				final String myUrl = "https://play.google.com/store/apps/details?id=com.example.moreapps";

				// ACTION_VIEW on an https URI lets the system choose an app that can open the
				// page; if none is installed, startActivity throws.
				MenuActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
			}
		});
		
		rateus.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				final String myUrl = "https://play.google.com/store/apps/details?id=com.dorraro.unique4u";

				MenuActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
			}
		});
		
		shareapp.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
			   Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// The chooser asks for a target each time; the text carries a short message and
				// the store link, separated by blank lines.
				shareIntent.putExtra(Intent.EXTRA_TEXT,"Please Download Status for Whatsapp Android Application " + "\n\n" + "https://play.google.com/store/apps/details?id=com.dorraro.unique4u" + " \n\n");
				startActivity(Intent.createChooser(shareIntent, "Share with"));
			}
		});
		
		exit.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MenuActivity.this);
				dialogBuilder.setTitle("Exit from Application");
				dialogBuilder.setMessage("Please Rate Us");
				dialogBuilder.setIcon(R.drawable.logo_icon);    
				// The positive button finishes the activity; the negative one opens the store page
				// but leaves the menu running, and the dialog closes after either.
				dialogBuilder.setPositiveButton("Later", new DialogInterface.OnClickListener() 
				{               
				   @Override    
				   public void onClick(DialogInterface dialog, int which) 
				   {
					   finish();
				   }
				});    
				    
				dialogBuilder.setNegativeButton("Rate US", new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						
						final String myUrl = "https://play.google.com/store/apps/details?id=com.dorraro.unique4u";
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));	
					}
				});            
				
				dialogBuilder.show();    
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	         
	    // Only the back key is intercepted; every other key falls through to the default handling.
	    if(keyCode == KeyEvent.KEYCODE_BACK){              
	    	AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setTitle("Exit from Application");
			dialogBuilder.setMessage("Please Rate Us");
			dialogBuilder.setIcon(R.drawable.logo_icon);    
			dialogBuilder.setPositiveButton("Later", new DialogInterface.OnClickListener() 
			{               
			   @Override    
			   public void onClick(DialogInterface dialog, int which) 
			   {  
				   finish();
			   }
			});    
			    
			dialogBuilder.setNegativeButton("Rate US", new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					
					final String myUrl = "https://play.google.com/store/apps/details?id=com.dorraro.unique4u";
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));	
				}
			});            
			
			dialogBuilder.show();
	         
			// consume back so the dialog decides whether to leave
			return true;
	    }

		return super.onKeyDown(keyCode, event);
	}
}
