/*
 * Runs the bookmark handler on the database Robolectric provides: two bookmarks are added,
 * updated, counted and deleted. Update returns the number of rows changed, 1 for id 2 and 0 for
 * the absent id 9, and after deletion Get_BookMark returns null for the removed id while the other
 * row remains.
 */
package com.solvira.hajj.recitation.urdu.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BookMarkDBHandlerTest {

	@Test
	public void addListUpdateCountDelete() {
		BookMarkDBHandler db = new BookMarkDBHandler(RuntimeEnvironment.getApplication());
		db.Add_BookMark(new BookMark("first", "3"));
		db.Add_BookMark(new BookMark("second", "17"));

		ArrayList<BookMark> all = db.Get_BookMarks();
		assertEquals(2, all.size());
		// Ids 1 and 2 come from the fresh database each test gets, in the order of adding.
		assertEquals(1, all.get(0).getId());
		assertEquals("first", all.get(0).getName());
		assertEquals(2, all.get(1).getId());
		assertEquals("17", all.get(1).getAyahIndex());

		assertEquals(1, db.Update_BookMark(new BookMark(2, "renamed", "18")));
		assertEquals("renamed", db.Get_BookMark(2).getName());
		assertEquals("18", db.Get_BookMark(2).getAyahIndex());
		assertEquals(0, db.Update_BookMark(new BookMark(9, "none", "0")));

		db.Delete_BookMark(1);
		assertEquals(1, db.Get_Total_BookMarks());
		assertNull(db.Get_BookMark(1));
		assertEquals("renamed", db.Get_BookMarks().get(0).getName());
	}
}
