// Stands in for the doodle library's pen types.
package cn.hzw.doodle;

public enum DoodlePen {
    BRUSH, ERASER
}
