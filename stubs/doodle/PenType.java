// Stands in for the doodle library's pen types.
package doodle;

public enum PenType {
    BRUSH, ERASER
}
