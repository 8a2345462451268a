// Stand-in for the Nokia example utilities, which no registry serves: a stack of views, the top
// one shown on the MIDlet's Display.
package com.nokia.example.utils;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class UINavigationStack {

    private final Display display;
    private final Vector views = new Vector();

    public UINavigationStack(MIDlet midlet) {
        display = Display.getDisplay(midlet);
    }

    public void pushView(Displayable d) {
        views.addElement(d);
        display.setCurrent(d);
    }

    /**
     * Takes the top view off and shows the one now on top.
     */
    public void popView() {
        if (!views.isEmpty()) {
            views.removeElementAt(views.size() - 1);
        }
        if (!views.isEmpty()) {
            display.setCurrent((Displayable) views.lastElement());
        }
    }
}
