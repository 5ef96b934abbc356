/*
 * Checks that SharedHelper.destroy wipes what was stored, both for the same helper and for a new
 * helper on the same application.
 */
package com.ww.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedHelperTest {

	@Test
	public void destroyForgetsTheStoredValues() {
		SharedHelper helper = new SharedHelper(RuntimeEnvironment.getApplication());
		helper.setValue("usename", "u1");
		helper.setInt("score", 5);
		helper.destroy();
		assertNull(helper.getValue("usename"));
		// A fresh helper reads storage again. Its -1 shows the score was cleared, and that -1 is
		// what getInt returns for a missing key.
		helper.setLevel(2);
		assertEquals(-1, new SharedHelper(RuntimeEnvironment.getApplication()).getInt("score"));
	}
}
