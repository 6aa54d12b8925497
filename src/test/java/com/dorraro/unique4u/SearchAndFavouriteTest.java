/*
 * Checks that the search field filters the status list. Also checks that the favourite button in a
 * category row toggles both the row's icon and the contents of the favourites screen, which is
 * opened anew after each toggle.
 */
package com.dorraro.unique4u;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchAndFavouriteTest
{
	private List<String> statuses;

	@Before
	public void seed()
	{
		statuses = Screens.seed();
	}

	/**
	 * Opens a new category screen on each call, so a second toggle starts from the stored state;
	 * returns the icon from the row just clicked.
	 */
	private ImageView favourite(int position)
	{
		ListView list = Screens.category().findViewById(R.id.category_listview);
		View row = list.getAdapter().getView(position, null, list);
		row.findViewById(R.id.list_favourite).performClick();
		return row.findViewById(R.id.iconn_fav);
	}

	@Test
	public void searchFiltersCaseAsideAndEmptyRestoresAll()
	{
		Search search = Screens.open(Search.class);
		ListView list = search.findViewById(R.id.search_listview);
		EditText field = search.findViewById(R.id.search_edit);
		assertEquals(statuses, Screens.shown(list));

		// Only the first status matches this uppercase query.
		field.setText("TEETH");
		assertEquals(Collections.singletonList(statuses.get(0)), Screens.shown(list));
		field.setText("");
		assertEquals(statuses, Screens.shown(list));
	}

	@Test
	public void favouriteFlipsTheRowAndTheFavouritesScreenListsIt()
	{
		ImageView icon = favourite(3);
		assertEquals(R.drawable.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
		ListView favourites = Screens.open(FavouriteActivity.class).findViewById(R.id.fav_listview);
		assertEquals(Collections.singletonList(statuses.get(3)), Screens.shown(favourites));

		// Clicking again undoes the first toggle: the icon changes and the favourites list
		// empties.
		icon = favourite(3);
		assertEquals(R.drawable.icon_fav, shadowOf(icon.getDrawable()).getCreatedFromResId());
		favourites = Screens.open(FavouriteActivity.class).findViewById(R.id.fav_listview);
		assertEquals(Collections.emptyList(), Screens.shown(favourites));
	}
}
