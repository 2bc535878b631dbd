// Stands in for the doodle library's drawing-session interface handed to DoodleListener.
package doodlecore;

public interface Doodle {
}
