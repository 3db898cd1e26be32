// Stand-in for the game's Window (class_1041): its GUI size and the keys held down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    public final int guiWidth, guiHeight;
    public final Set<Integer> keysDown = new HashSet<>();

    public class_1041(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
    }
}
