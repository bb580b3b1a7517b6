// Stand-in for the colour picker's ColorObserver: told of each colour the picker takes.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
