/*
 * Empty interface with no members.
 */
package app.template;

public abstract interface Marker {
}
