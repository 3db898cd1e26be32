// Stand-in for the game's PageButton (class_474): the book's 23 by 13 forward or back arrow.
package net.minecraft;

public class class_474 extends class_4185 {
    public final boolean isForward;

    public class_474(int x, int y, boolean isForward, class_4185.OnPress onPress, boolean playTurnSound) {
        super(x, y, 23, 13, class_5244.field_39003, onPress);
        this.isForward = isForward;
    }
}
