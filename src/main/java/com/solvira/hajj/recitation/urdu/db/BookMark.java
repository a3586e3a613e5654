/*
 * Carries one bookmark between the bookmark database handler and the screens: the id picks the row
 * to update or delete, and the ayah index is text such as "17", handed on as the position to open.
 */
package com.solvira.hajj.recitation.urdu.db;

/**
 * One bookmark row: its id, its name and the ayah index, kept as text.
 */
public class BookMark {

	private int id;
	private String name;
	private String ayahIndex;

	public BookMark() {
	}

	public BookMark(String name, String ayahIndex) {
		this.name = name;
		this.ayahIndex = ayahIndex;
	}

	public BookMark(int id, String name, String ayahIndex) {
		this.id = id;
		this.name = name;
		this.ayahIndex = ayahIndex;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAyahIndex() {
		return ayahIndex;
	}

	public void setAyahIndex(String ayahIndex) {
		this.ayahIndex = ayahIndex;
	}
}
