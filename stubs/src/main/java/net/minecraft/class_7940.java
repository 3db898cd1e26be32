// Stand-in for the game's MultiLineTextWidget (class_7940): its message split by the font into lines.
package net.minecraft;

import java.util.List;

/**
 * Draws its lines in opaque black, where the game's widget defaults to white text.
 */
public class class_7940 extends class_339 {
    private final class_327 font;
    private int maxRows = Integer.MAX_VALUE;

    public class_7940(int x, int y, class_2561 message, class_327 font) {
        super(x, y, Integer.MAX_VALUE, 9, message);
        this.font = font;
    }

    public class_7940 method_48984(int maxWidth) {
        field_22758 = maxWidth;
        return this;
    }

    public class_7940 method_48985(int maxRows) {
        this.maxRows = maxRows;
        return this;
    }

    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        List<class_5481> lines = font.method_1728(getMessage(), field_22758);
        for (int i = 0; i < Math.min(lines.size(), maxRows); i++) {
            guiGraphics.method_51430(font, lines.get(i), method_46426(), method_46427() + 9 * i, 0xff000000, false);
        }
    }

    @Override
    protected void method_47399(class_6382 narrationElementOutput) {
    }
}
