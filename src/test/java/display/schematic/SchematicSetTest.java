package display.schematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import display.schematic.components.Resistor;

import org.junit.Test;

/**
 * The outline of a group starts unset, grows to the bounding box of its members, shows with two
 * or more, and after a member on its edge leaves is worked out again from the others.
 */
public class SchematicSetTest
{
	@Test
	public void outlineFollowsMembers()
	{
		SchematicSet set = new SchematicSet("L");
		SchematicOutline outline = set.getOutline();
		assertFalse(outline.isVisible());

		Resistor left = new Resistor();
		left.placeInGrid(2, 1);
		Resistor right = new Resistor();
		right.placeInGrid(4, 3);
		set.add(left);
		assertFalse(outline.isVisible());
		set.add(right);
		assertEquals(2, outline.getColumn());
		assertEquals(1, outline.getRow());
		assertEquals(3, outline.getColSpan());
		assertEquals(3, outline.getRowSpan());
		assertTrue(outline.isVisible());

		set.remove(right);
		assertEquals(2, outline.getColumn());
		assertEquals(1, outline.getColSpan());
		assertEquals(1, outline.getRowSpan());
		assertFalse(outline.isVisible());
	}

	@Test
	public void outlineGrowsLeftAndUp()
	{
		SchematicSet set = new SchematicSet("L");
		Resistor right = new Resistor();
		right.placeInGrid(4, 3);
		Resistor left = new Resistor();
		left.placeInGrid(2, 1);
		set.add(right);
		set.add(left);
		assertEquals(2, set.getOutline().getColumn());
		assertEquals(3, set.getOutline().getColSpan());
		assertEquals(3, set.getOutline().getRowSpan());
	}
}
