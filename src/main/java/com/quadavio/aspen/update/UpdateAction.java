/*
 * Defines three update actions as enum constants: none, update and contact.
 */
package com.quadavio.aspen.update;

public enum UpdateAction {
  none, update, contact;
}
