// Stand-in for the game's Button (class_4185): a click fires its onPress.
package net.minecraft;

/**
 * Draws a black rectangle instead of the game's sprite; narrates nothing.
 */
public class class_4185 extends class_339 {
    private final OnPress onPress;

    public interface OnPress {
        void onPress(class_4185 button);
    }

    public class_4185(int x, int y, int width, int height, class_2561 message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    public void onClick(class_11909 event) {
        onPress.onPress(this);
    }

    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.method_73198(method_46426(), method_46427(), field_22758, field_22759, 0xff000000);
    }

    @Override
    protected void method_47399(class_6382 narrationElementOutput) {
    }
}
