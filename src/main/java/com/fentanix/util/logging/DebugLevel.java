/*
 * Three ordered debug verbosity constants, Low, Medium and High, with values 1 to 3; EnumSyntax
 * subtracts the offset 1 to index the tables, so value 2 prints as "Medium".
 */
package com.fentanix.util.logging;

import javax.print.attribute.EnumSyntax;

public class DebugLevel extends EnumSyntax {
	private static final long serialVersionUID = 1L;

	public static final DebugLevel LOW = new DebugLevel(1);
	public static final DebugLevel MEDIUM = new DebugLevel(2);
	public static final DebugLevel HIGH = new DebugLevel(3);

	private static final String[] stringTable = { "Low", "Medium", "High" };

	protected String[] getStringTable() {
		return stringTable;
	}

	private static final DebugLevel[] enumValueTable = { LOW, MEDIUM, HIGH };

	protected EnumSyntax[] getEnumValueTable() {
		return enumValueTable;
	}

	protected int getOffset() {
		return 1;
	}

	private DebugLevel(int value) {
		super(value);
	}
}
