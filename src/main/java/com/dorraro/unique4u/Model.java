package com.dorraro.unique4u;

/**
 * One row of the status table: its ID, its text (NAME) and its FAVOURITE flag, all as read.
 */
public class Model
{
	private String id;
	private String name;
	private String fav;

	public Model(String id, String name, String fav)
	{
		this.id = id;
		this.name = name;
		this.fav = fav;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getFav()
	{
		return fav;
	}
}
