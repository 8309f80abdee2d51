/*
 * Lists release types as lowercase enum constants; nothing else is defined here.
 */
package com.quadavio.aspen.common.update;

public enum AspenReleaseType {
	general,
	branch_5_1,
	thor,
	dpm,
	computing,
}
