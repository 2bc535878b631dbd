// Stands in for the doodle library's shape types (only free hand-writing).
package cn.hzw.doodle;

public enum DoodleShape {
    HAND_WRITE
}
