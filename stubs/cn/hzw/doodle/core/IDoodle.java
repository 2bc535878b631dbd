// Stands in for the doodle library's drawing-session interface handed to IDoodleListener.
package cn.hzw.doodle.core;

public interface IDoodle {
}
