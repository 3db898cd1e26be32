// Stand-in for the game's Minecraft client (class_310): the one client object, its screen and window.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_437 field_1755;
    private final class_1041 window = new class_1041(640, 360);

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.init(this, window.guiWidth, window.guiHeight);
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_19537(Runnable task) {
        task.run();
    }
}
