// Stands in for the doodle library's shape types (only free hand-writing).
package doodle;

public enum ShapeType {
    HAND_WRITE
}
