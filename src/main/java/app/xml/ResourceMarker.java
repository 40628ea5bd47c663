/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package app.xml;

public interface ResourceMarker {
}
