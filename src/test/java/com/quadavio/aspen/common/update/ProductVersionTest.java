/*
 * Checks that ProductVersion.compareTo gives zero for identical versions and for parts differing
 * only by leading zeros.
 */
package com.quadavio.aspen.common.update;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProductVersionTest {
	@Test
	public void equalVersionsCompareAsZero() {
		assertEquals(0, new ProductVersion("5.1.64").compareTo(new ProductVersion("5.1.64")));
		assertEquals(0, new ProductVersion("1.2").compareTo(new ProductVersion("1.02")));
	}
}
