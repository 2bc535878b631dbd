// Stands in for the doodle library's (cn.hzw.doodle) plain pen colour.
package cn.hzw.doodle;

public class DoodleColor {
    public final int color;

    public DoodleColor(int color) {
        this.color = color;
    }
}
