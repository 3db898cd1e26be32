// Stand-in for the game's Screen (class_437): holds its widgets, draws them, and hands a click to the
// widget under the mouse, and the drag and release that follow to that widget.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Drops the title, draws no background and handles no key, not even Escape, which closes a game
 * screen.
 */
public abstract class class_437 {
    protected class_310 field_22787;
    protected int field_22789, field_22790;
    protected final class_327 field_22793 = new class_327();
    private final List<class_339> widgets = new ArrayList<>();
    private class_339 dragging;

    protected class_437(class_2561 title) {
    }

    public void init(class_310 minecraft, int width, int height) {
        field_22787 = minecraft;
        field_22789 = width;
        field_22790 = height;
        widgets.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (class_339 widget : List.copyOf(widgets)) widget.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    public boolean mouseClicked(class_11909 event) {
        for (class_339 widget : List.copyOf(widgets)) {
            if (widget.field_22764 && widget.isMouseOver(event.comp_4798(), event.comp_4799())) {
                dragging = widget;
                widget.onClick(event);
                return true;
            }
        }
        return false;
    }

    public boolean method_25403(class_11909 event, double dragX, double dragY) {
        return dragging != null && dragging.method_25403(event, dragX, dragY);
    }

    public boolean method_25406(class_11909 event) {
        class_339 widget = dragging;
        dragging = null;
        return widget != null && widget.method_25406(event);
    }

    public boolean method_25404(class_11908 event) {
        return false;
    }

    public boolean method_25405(double mouseX, double mouseY) {
        return false;
    }

    public boolean method_25421() {
        return true;
    }

    public boolean method_25422() {
        return true;
    }

    public void method_25432() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void method_37066(class_339 widget) {
        widgets.remove(widget);
    }

    public List<class_339> widgets() {
        return widgets;
    }
}
