// Stand-in for the game's AbstractWidget (class_339): a box on a screen that draws itself when visible.
package net.minecraft;

public abstract class class_339 {
    private final int x, y;
    protected int field_22758, field_22759;
    public boolean field_22764 = true;
    private class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void render(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Only draws, where the game also updates the hovered state before drawing.
        if (field_22764) method_48579(guiGraphics, mouseX, mouseY, partialTick);
    }

    protected abstract void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick);

    protected abstract void method_47399(class_6382 narrationElementOutput);

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // Ignores the visible and active flags, which the game's check also requires.
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    public void onClick(class_11909 event) {
    }

    public boolean method_25403(class_11909 event, double dragX, double dragY) {
        return false;
    }

    public boolean method_25406(class_11909 event) {
        return false;
    }
}
